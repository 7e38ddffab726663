// Stand-in for DataEye's DCLevels (analytics, not rebuilt): logs each call.
package com.dataeye.plugin;

import android.util.Log;

public class DCLevels {
    public static void begin(String levelId) {
        Log.d("DataEye", "DCLevels.begin " + levelId);
    }

    public static void fail(String levelId, String failPoint) {
        Log.d("DataEye", "DCLevels.fail " + levelId + " " + failPoint);
    }

    public static void complete(String levelId) {
        Log.d("DataEye", "DCLevels.complete " + levelId);
    }
}
