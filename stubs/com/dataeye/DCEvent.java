// Stand-in for DataEye's DCEvent (analytics, not rebuilt): logs each call.
package com.dataeye;

import android.util.Log;

import java.util.Map;

public class DCEvent {
    public static void onEvent(String eventId) {
        Log.d("DataEye", "DCEvent.onEvent " + eventId);
    }

    public static void onEvent(String eventId, Map<String, String> map) {
        Log.d("DataEye", "DCEvent.onEvent " + eventId + " " + map);
    }
}
