/*
 * Checks, under Robolectric, what QUICKHelper hands to Lua and to the QuickSDK classes for init,
 * login, role data, purchase, the quit dialog and the activity lifecycle. Lua callbacks appear in
 * the log under the tag Lua as "id: json", and SDK calls appear under QuickSDK. The QuickSDK
 * classes answer at once and keep state in static single instances, such as the signed-in user, so
 * a test first sets the state it needs, as the logout before login does.
 */
package com.brasafen.plugins.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.maifagame.game.HostExample.ORDER;
import static org.maifagame.game.HostExample.logs;
import static org.maifagame.game.HostExample.press;
import static org.maifagame.game.HostExample.role;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.quicksdk.PaidPayment;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maifagame.game.ApiResult;
import org.maifagame.game.HostExample.GameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QUICKHelperTest {
    private ActivityController<GameActivity> game;

    @Before
    public void start() {
        game = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowLog.clear();
    }

    /** The last JSON that reached the Lua function with this id, or null. */
    private static String lua(int id) {
        String json = null;
        for (String call : logs("Lua")) {
            if (call.startsWith(id + ": ")) {
                json = call.substring((id + ": ").length());
            }
        }
        return json;
    }

    @Test
    public void initResultReachesLuaWhetherInitSdkComesAfterOrBeforeInit() {
        // init already ran in start(), so initSdk reports success to 11 at once.
        QUICKHelper.initSdk("", 11);
        assertEquals(ApiResult.json_successed, lua(11));

        // Clearing initResult makes it seem that init never ran. initSdk then holds its answer for
        // 12 until init delivers it, so the result arrives whichever of the two comes last.
        QUICKHelper.initResult = null;
        QUICKHelper.initSdk("", 12);
        assertNull(lua(12));
        QUICKHelper.init(game.get(), game.get());
        assertEquals(ApiResult.json_successed, lua(12));
    }

    @Test
    public void loginGivesTheAccountAndLogoutSignsItOut() throws Exception {
        // With nobody signed in, the next login takes the first-login path and not the
        // account-switch path.
        QUICKHelper.logout();
        QUICKHelper.login(21, 22);
        // The first id, 21, gets the login result, and the second, 22, later gets the logout
        // results.
        JSONObject account = new JSONObject(lua(21));
        assertEquals("quick", account.getString("account_type"));
        assertEquals(ApiResult.successed, account.getString("result"));
        assertTrue(logs("QuickSDK").contains("login " + account.getString("uid") + " " + account.getString("username")
                + " " + account.getString("token")));

        QUICKHelper.logout();
        assertEquals(ApiResult.json_successed, lua(22));
        // A second logout finds nobody signed in, so 22 gets failure.
        QUICKHelper.logout();
        assertEquals(ApiResult.json_failure, lua(22));
    }

    @Test
    public void accountSwitchReachesLuaAsLogout() {
        QUICKHelper.login(31, 32);
        // The second login finds someone signed in, and QUICKHelper passes the account switch to
        // 32 as a successful logout.
        QUICKHelper.login(31, 32);
        assertEquals(ApiResult.json_successed, lua(32));
    }

    @Test
    public void roleReachesTheSdkAsNewAndAsUpdate() {
        // One submission gives two setGameRoleInfo calls, first with isCreate true and then with
        // false, which are otherwise identical. sex 1 becomes 男 and sex 2 becomes 女.
        QUICKHelper.submitePlayerData(role(1));
        List<String> calls = logs("QuickSDK");
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("setGameRoleInfo isCreate=true {serverID=3, serverName=S3,"));
        assertTrue(calls.get(0), calls.get(0).contains("gameRoleGender=男"));
        assertEquals(calls.get(0).replace("isCreate=true", "isCreate=false"), calls.get(1));

        QUICKHelper.submitePlayerData(role(2));
        assertTrue(logs("QuickSDK").get(2).contains("gameRoleGender=女"));

        // A missing key sends no role.
        QUICKHelper.submitePlayerData("{\"zone_id\":3}");
        // Still four, meaning two from each earlier submission and none from this one.
        assertEquals(4, logs("QuickSDK").size());
    }

    @Test
    public void purchaseResultReachesLua() {
        QUICKHelper.submitePlayerData(role(1));
        QUICKHelper.purchase(ORDER, 41);
        // The Payment class answers unpaid, so 41 gets failure. The pay entry is index 2, after
        // the two role entries. buy_amount becomes count, and price becomes amount 6.0, with the
        // last role attached.
        assertEquals(ApiResult.json_failure, lua(41));
        String pay = logs("QuickSDK").get(2);
        assertTrue(pay, pay.startsWith("pay {cpOrderID=o-1, goodsName=gold, count=60, amount=6.0,"));
        assertTrue(pay, pay.contains("role {serverID=3"));

        // JSON that cannot be parsed leads to no pay call and no Lua answer.
        QUICKHelper.purchase("not json", 42);
        assertNull(lua(42));
        assertEquals(3, logs("QuickSDK").size());

        // The finally block puts the unpaid Payment back even if purchase throws, so later tests
        // see it.
        PaidPayment.set(true);
        try {
            QUICKHelper.purchase(ORDER, 43);
        } finally {
            PaidPayment.set(false);
        }
        assertEquals(ApiResult.json_successed, lua(43));
    }

    @Test
    public void quitPageExitsOnConfirmAndDoesNothingOnCancel() {
        QUICKHelper.showQuitePage(51);
        // Cancel leads to no exit and no answer to 51.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(lua(51));
        assertFalse(logs("QuickSDK").contains("exit"));

        QUICKHelper.showQuitePage(52);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(logs("QuickSDK").contains("exit"));
        assertEquals(ApiResult.json_successed, lua(52));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // onActivityResult is called directly on the activity. RESULT_OK is -1, as the log shows.
        // containsAll checks only that each call is present, not their order.
        game.pause().stop().restart().resume().newIntent(new Intent("open"));
        game.get().onActivityResult(7, Activity.RESULT_OK, null);
        game.pause().stop().destroy();
        assertTrue(logs("QuickSDK").containsAll(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent Intent { act=open }", "onActivityResult 7 -1", "onDestroy")));
    }
}
