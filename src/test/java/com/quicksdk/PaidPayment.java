/*
 * Lets a test make every payment succeed by swapping the Payment instance that getInstance
 * returns.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Test-only: while set, Payment answers paid, so that the tests reach the success path. */
public class PaidPayment extends Payment {
    public static void set(boolean paid) {
        instance = paid ? new PaidPayment() : new Payment();
    }

    @Override
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        // Writes no pay log entry and reports success at once. For order o-1 the SDK order id is
        // paid-o-1.
        QuickSDK.getInstance().payNotifier.onSuccess("paid-" + orderInfo.getCpOrderID(), orderInfo.getCpOrderID(), "");
    }
}
