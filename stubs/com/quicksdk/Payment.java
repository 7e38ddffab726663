// Stand-in for QuickSDK's Payment (billing, not rebuilt): always answers unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    static Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(QuickSDK.TAG, "pay " + orderInfo + " role " + roleInfo);
        // Fails at once, inside pay, where the real SDK reports the result later.
        QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "no billing service here");
    }
}
