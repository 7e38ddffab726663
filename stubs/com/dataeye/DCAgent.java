// Stand-in for DataEye's DCAgent (analytics, not rebuilt): logs each call.
package com.dataeye;

import android.util.Log;

import android.app.Activity;

public class DCAgent {
    public static void setDebugMode(boolean debugMode) {
        Log.d("DataEye", "DCAgent.setDebugMode " + debugMode);
    }

    public static void setReportMode(int reportMode) {
        Log.d("DataEye", "DCAgent.setReportMode " + reportMode);
    }

    public static void openAdTracking() {
        Log.d("DataEye", "DCAgent.openAdTracking");
    }

    public static void onResume(Activity activity) {
        Log.d("DataEye", "DCAgent.onResume");
    }

    public static void onPause(Activity activity) {
        Log.d("DataEye", "DCAgent.onPause");
    }
}
