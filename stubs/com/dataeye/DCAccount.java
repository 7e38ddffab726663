// Stand-in for DataEye's DCAccount (analytics, not rebuilt): logs each call.
package com.dataeye;

import android.util.Log;

public class DCAccount {
    public static void login(String accountId) {
        Log.d("DataEye", "DCAccount.login " + accountId);
    }

    public static void setGameServer(String gameServer) {
        Log.d("DataEye", "DCAccount.setGameServer " + gameServer);
    }

    public static void setAccountType(int accountType) {
        Log.d("DataEye", "DCAccount.setAccountType " + accountType);
    }

    public static void setLevel(int level) {
        Log.d("DataEye", "DCAccount.setLevel " + level);
    }
}
