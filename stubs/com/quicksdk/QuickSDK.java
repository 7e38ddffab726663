// Stand-in for QuickSDK (sign-in and billing, not rebuilt): keeps the notifiers that the game sets.
package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    static final String TAG = "QuickSDK";
    private static final QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public void setIsLandScape(boolean isLandScape) {
        Log.d(TAG, "setIsLandScape " + isLandScape);
    }

    /**
     * Fixed false here, while the real SDK reports whether the channel shows its own exit dialog.
     */
    public boolean isShowExitDialog() {
        return false;
    }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }
}
