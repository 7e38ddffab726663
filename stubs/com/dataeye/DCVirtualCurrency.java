// Stand-in for DataEye's DCVirtualCurrency (analytics, not rebuilt): logs each call.
package com.dataeye;

import android.util.Log;

import java.util.Arrays;

public class DCVirtualCurrency {
    public static void paymentSuccess(String orderId, String iapId, double currencyAmount, String currencyType, String paymentType) {
        Log.d("DataEye", "DCVirtualCurrency.paymentSuccess " + Arrays.asList(orderId, iapId, currencyAmount, currencyType, paymentType));
    }
}
