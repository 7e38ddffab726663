/*
 * Checks, under Robolectric, which DataEye calls DCHelper makes for each event name and JSON body.
 * Each test builds a fresh GameActivity, whose onCreate sets up both plug-ins, and then clears the
 * log so that only the test's own calls count. The DataEye classes write every call to the Android
 * log under the tag DataEye, so each test compares that list, printed as "[a, b]", with the calls
 * it expects. sent() clears the log after reading it, so one test can check several events in a
 * row.
 */
package com.brasafen.plugins.dataeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.maifagame.game.HostExample.logs;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maifagame.game.HostExample.GameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DCHelperTest {
    private ActivityController<GameActivity> game;

    @Before
    public void start() {
        // setup() runs create, start and resume, so init and the first DCAgent.onResume are
        // already logged before the clear on the next line.
        game = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowLog.clear();
    }

    /** What reached DataEye since the last call, which is then forgotten. */
    private static String sent() {
        // A List prints as "[a, b]", so "[]" means that nothing reached DataEye.
        String calls = logs("DataEye").toString();
        ShadowLog.clear();
        return calls;
    }

    private static String track(String name, String json) {
        DCHelper.trackEvent(name, json);
        return sent();
    }

    @Test
    public void initSetsDebugReportModeAndAdTracking() {
        // The two-argument init reports mode 2 and the three-argument one with true reports mode
        // 1. Debug mode and ad tracking are the same in both.
        DCHelper.init(game.get(), game.get());
        assertEquals("[DCAgent.setDebugMode true, DCAgent.setReportMode 2, DCAgent.openAdTracking]", sent());
        DCHelper.init(game.get(), game.get(), true);
        assertEquals("[DCAgent.setDebugMode true, DCAgent.setReportMode 1, DCAgent.openAdTracking]", sent());
    }

    @Test
    public void lifecycleAndPlainEventReachTheService() {
        // GameActivity forwards onPause and onResume to DCHelper in that order, ahead of the plain
        // event.
        game.pause().resume();
        DCHelper.trackEvent("opened");
        assertEquals("[DCAgent.onPause, DCAgent.onResume, DCEvent.onEvent opened]", sent());
    }

    @Test
    public void accountEventsSetTheServerOnlyWhenGiven() {
        // Register and login give the same calls: login with the id, setGameServer only when
        // server_id is present, then account_type quick sent as 1.
        assertEquals("[DCAccount.login u1, DCAccount.setGameServer s2, DCAccount.setAccountType 1]",
                track("register", "{\"account_type\":\"quick\",\"id\":\"u1\",\"server_id\":\"s2\"}"));
        assertEquals("[DCAccount.login u1, DCAccount.setAccountType 1]",
                track("login", "{\"account_type\":\"quick\",\"id\":\"u1\"}"));
    }

    @Test
    public void itemEvents() {
        // The key is spelled categary, and the JSON must use that spelling to be read.
        String gem = "{\"name\":\"gem\",\"categary\":\"stone\",\"count\":1,\"reason\":\"quest\"}";
        // Buy passes six values in this order: name, categary, count, cost, cost_type and env. Get
        // and consume pass four, ending in reason.
        assertEquals("[DCItem.buy [sword, weapon, 2, 30, gold, shop]]", track("buy",
                "{\"name\":\"sword\",\"categary\":\"weapon\",\"count\":2,\"cost\":30,\"cost_type\":\"gold\",\"env\":\"shop\"}"));
        assertEquals("[DCItem.get [gem, stone, 1, quest]]", track("get", gem));
        assertEquals("[DCItem.consume [gem, stone, 1, quest]]", track("consume", gem));
    }

    @Test
    public void levelEvents() {
        assertEquals("[DCAccount.setLevel 12]", track("levelup", "{\"level\":12}"));
        assertEquals("[DCLevels.begin L1]", track("level", "{\"step\":\"begin\",\"name\":\"L1\"}"));
        assertEquals("[DCLevels.fail L1 boss]",
                track("level", "{\"step\":\"fail\",\"name\":\"L1\",\"reason\":\"boss\"}"));
        assertEquals("[DCLevels.complete L1]", track("level", "{\"step\":\"complete\",\"name\":\"L1\"}"));
        // A step other than begin, fail or complete reaches no DCLevels call.
        assertEquals("[]", track("level", "{\"step\":\"skip\",\"name\":\"L1\"}"));
    }

    @Test
    public void purchaseReportsTheTrackingCurrencyWhenGiven() {
        String order = "\"order_id\":\"o-1\",\"recharge_id\":\"r-1\",\"source\":\"quick\",\"currency\":\"CNY\",\"price\":6";
        // When tracking_currency and tracking_price are given, they replace currency and price, so
        // 0.99 USD is sent and not 6 CNY. The integer price 6 prints as 6.0 because it is passed
        // as a double.
        assertEquals("[DCVirtualCurrency.paymentSuccess [o-1, r-1, 0.99, USD, quick]]",
                track("purchase", "{" + order + ",\"tracking_currency\":\"USD\",\"tracking_price\":0.99}"));
        assertEquals("[DCVirtualCurrency.paymentSuccess [o-1, r-1, 6.0, CNY, quick]]",
                track("purchase", "{" + order + "}"));
    }

    @Test
    public void customEventCarriesEveryKey() {
        String call = track("custome", "{\"name\":\"gift\",\"from\":\"npc\",\"count\":3}");
        // Only the prefix and the presence of each entry are checked, so the test does not depend
        // on the order of the map's entries.
        assertTrue(call, call.startsWith("[DCEvent.onEvent gift {"));
        for (String entry : Arrays.asList("name=gift", "from=npc", "count=3")) {
            assertTrue(call, call.contains(entry));
        }
    }

    @Test
    public void missingKeyOrUnknownNameSendsNothing() {
        // Without account_type, even DCAccount.login is skipped, so one missing key drops the
        // whole event.
        assertEquals("[]", track("login", "{\"id\":\"u1\"}"));
        assertEquals("[]", track("unknown", "{\"id\":\"u1\"}"));
    }
}
