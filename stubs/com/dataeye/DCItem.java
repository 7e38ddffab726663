// Stand-in for DataEye's DCItem (analytics, not rebuilt): logs each call.
package com.dataeye;

import android.util.Log;

import java.util.Arrays;

public class DCItem {
    public static void buy(String itemId, String itemType, int itemCount, int virtualCurrency, String currencyType, String consumePoint) {
        Log.d("DataEye", "DCItem.buy " + Arrays.asList(itemId, itemType, itemCount, virtualCurrency, currencyType, consumePoint));
    }

    public static void get(String itemId, String itemType, int itemCount, String reason) {
        Log.d("DataEye", "DCItem.get " + Arrays.asList(itemId, itemType, itemCount, reason));
    }

    public static void consume(String itemId, String itemType, int itemCount, String reason) {
        Log.d("DataEye", "DCItem.consume " + Arrays.asList(itemId, itemType, itemCount, reason));
    }
}
