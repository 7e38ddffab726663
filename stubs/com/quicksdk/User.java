// Stand-in for QuickSDK's User (sign-in, not rebuilt): each login signs in a new guest.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private int guests = 0;
    private UserInfo signedIn;

    public static User getInstance() {
        return instance;
    }

    /**
     * Signs in with no login screen, and a call made while someone is signed in goes to the
     * switch-account notifier.
     */
    public void login(Activity activity) {
        boolean switching = signedIn != null;
        guests++;
        signedIn = new UserInfo("guest-" + guests + "-" + System.currentTimeMillis(), "Guest " + guests,
                UUID.randomUUID().toString());
        Log.d(QuickSDK.TAG, (switching ? "switch " : "login ") + signedIn.getUID() + " "
                + signedIn.getUserName() + " " + signedIn.getToken());
        if (switching) {
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(signedIn);
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
        }
    }

    public void logout(Activity activity) {
        if (signedIn == null) {
            Log.d(QuickSDK.TAG, "logout failed");
            QuickSDK.getInstance().logoutNotifier.onFailed("logout failed", "nobody is signed in");
            return;
        }
        Log.d(QuickSDK.TAG, "logout " + signedIn.getUID());
        signedIn = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d(QuickSDK.TAG, "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
