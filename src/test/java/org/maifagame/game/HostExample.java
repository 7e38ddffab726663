/*
 * Runs the flow the game would. A GameActivity sets up both plug-ins in onCreate and forwards its
 * lifecycle, and then the calls that Lua would make follow in order. It also gives the tests their
 * shared pieces: a sample order and role, the log reader logs(tag) and press() for the quit
 * dialog. The QuickSDK, DataEye and Lua bridge classes write each call to the Android log under
 * their own tag, so logs() is how this run and the tests see what reached them.
 */
package org.maifagame.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.brasafen.plugins.dataeye.DCHelper;
import com.brasafen.plugins.quick.QUICKHelper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, doing the game's part: its activity joins the plug-ins, then the calls that Lua makes
 * follow. Run it with mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * QUICKHelperTest shows that price 6 reaches the pay call as amount 6.0 and buy_amount 60 as
     * count 60.
     */
    public static final String ORDER = "{\"order_id\":\"o-1\",\"price\":6,\"coin_name\":\"gold\",\"buy_amount\":60}";

    /**
     * Only sex changes between calls. QUICKHelperTest shows that 1 and 2 give different gender
     * text.
     */
    public static String role(int sex) {
        return "{\"zone_id\":3,\"zone_name\":\"S3\",\"user_id\":\"r7\",\"user_name\":\"Hero\",\"alliance_id\":\"a1\","
                + "\"alliance_name\":\"Lions\",\"user_balance\":50,\"user_vip\":2,\"user_level\":12,"
                + "\"user_created\":1700000000,\"power\":900,\"sex\":" + sex + "}";
    }

    /** What reached the stand-in with this tag, as logged. */
    public static List<String> logs(String tag) {
        // Messages come back in logging order. ShadowLog keeps them until it is cleared, so
        // earlier calls stay in the list.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Presses a button of the dialog that shows, and lets its click run. */
    public static void press(int button) {
        // AlertDialog delivers a button click through a message on the main looper. Idling the
        // looper runs the listener before the caller checks the result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * QUICKHelper receives every lifecycle call shown here, while DCHelper receives only onResume
     * and onPause besides init.
     */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Android requires the super call in each lifecycle method, or the activity fails with
            // SuperNotCalledException.
            super.onCreate(savedInstanceState);
            QUICKHelper.init(this, this);
            DCHelper.init(this, this);
        }

        @Override
        protected void onStart() {
            super.onStart();
            QUICKHelper.onStart();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            QUICKHelper.onRestart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            QUICKHelper.onResume();
            DCHelper.onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            QUICKHelper.onPause();
            DCHelper.onPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            QUICKHelper.onStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            QUICKHelper.onDestroy();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            QUICKHelper.onNewIntent(intent);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            QUICKHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Test
    public void run() {
        // Prints every logged call as it happens, so the run shows the whole flow on the console.
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        QUICKHelper.initSdk("", 1);
        QUICKHelper.login(2, 3);
        // The role comes before the purchase so that the pay call carries it.
        QUICKHelper.submitePlayerData(role(1));
        QUICKHelper.purchase(ORDER, 4);
        DCHelper.trackEvent(TrackEventName.EVENTNAME_LEVELUP, "{\"level\":12}");
        QUICKHelper.showQuitePage(5);
        press(AlertDialog.BUTTON_POSITIVE);
        QUICKHelper.logout();
        game.pause().stop().destroy();
    }
}
