// Stand-in for QuickSDK's Sdk (not rebuilt): init and exit succeed; each call is logged.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    private static void arrived(String call) {
        Log.d(QuickSDK.TAG, call);
    }

    public void init(Activity activity, String productCode, String productKey) {
        arrived("init " + productCode);
        // Succeeds at once, with no network step, where the real init answers later.
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        arrived("exit");
        // Succeeds at once and shows no channel exit dialog.
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) { arrived("onCreate"); }
    public void onStart(Activity activity) { arrived("onStart"); }
    public void onRestart(Activity activity) { arrived("onRestart"); }
    public void onPause(Activity activity) { arrived("onPause"); }
    public void onResume(Activity activity) { arrived("onResume"); }
    public void onStop(Activity activity) { arrived("onStop"); }
    public void onDestroy(Activity activity) { arrived("onDestroy"); }
    public void onNewIntent(Intent intent) { arrived("onNewIntent " + intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        arrived("onActivityResult " + requestCode + " " + resultCode);
    }
}
