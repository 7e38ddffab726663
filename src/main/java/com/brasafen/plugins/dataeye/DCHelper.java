/*
 * Reports game analytics to the DataEye SDK through static calls. init stores the activity and
 * context and configures the agent; onResume and onPause pass on that stored activity, so init has
 * to run first. trackEvent parses a JSON payload and compares the event name against
 * TrackEventName constants. It then sends the payload to account, item, level, payment or
 * custom-event calls, and a name matching none of them sends nothing.
 */
package com.brasafen.plugins.dataeye;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.maifagame.game.TrackEventName;

public class DCHelper {
    public static String TAG = "DCHelper";
    public static Activity mActivity;
    public static Context mContext;
    public static int login_callfunc = 0;

    public static int logout_callfunc = 0;
    
    /**
     * Same as the three-argument init with is_default false, so report mode 2 is used.
     */
    public static void init(Activity activity, Context context) {
	DCHelper.init(activity, context, false);
    }
    
    /**
     * Debug mode and ad tracking are switched on either way; is_default only chooses report mode 1
     * when true and 2 when false.
     */
    public static void init(Activity activity, Context context, boolean is_default) {
    	mActivity = activity;
    	mContext = context;
    	DCAgent.setDebugMode(true);  
		if (is_default){
			DCAgent.setReportMode(1);
		}else{
			DCAgent.setReportMode(2); 
		}
		DCAgent.openAdTracking();
    }
    
    public static void onResume() {
    	DCAgent.onResume(mActivity);
    }
    
    public static void onPause() {
    	DCAgent.onPause(mActivity);
    }
    
    public static void trackEvent(String name) {
        DCEvent.onEvent(name);
    }
    
    /**
     * Any JSONException, from bad text or a missing or mistyped key, is printed and stops the
     * branch. Each SDK call reads all its keys before it runs, so a buy event without "env"
     * reports nothing.
     */
    public static void trackEvent(String name, String json_data) {
    	Log.d(TAG, "trackEvent-> name:" + name + "data:" + json_data);
    	try {
			JSONObject data = new JSONObject(json_data);
			// Register and login take the same path, and the account type sent is always 1
			// whatever the payload holds.
			if (name.equals(TrackEventName.EVENTNAME_REGISTER) || name.equals(TrackEventName.EVENTNAME_LOGIN)) {
				// "account_type" is required even though its value is not used
				data.getString("account_type");
				DCAccount.login(data.getString("id"));
				if (data.has("server_id"))
					DCAccount.setGameServer(data.getString("server_id"));
				DCAccount.setAccountType(1);
			}else if (name.equals(TrackEventName.EVENTNAME_BUY)) {
				DCItem.buy(data.getString("name"), data.getString("categary"), data.getInt("count"), data.getInt("cost"), data.getString("cost_type"), data.getString("env"));
			}else if (name.equals(TrackEventName.EVENTNAME_GET)) {
				DCItem.get(data.getString("name"), data.getString("categary"), data.getInt("count"), data.getString("reason"));
			}else if (name.equals(TrackEventName.EVENTNAME_CONSUME)) {
				DCItem.consume(data.getString("name"), data.getString("categary"), data.getInt("count"), data.getString("reason"));
			}else if (name.equals(TrackEventName.EVENTNAME_LEVELUP)) {
				DCAccount.setLevel(data.getInt("level"));
			}else if (name.equals(TrackEventName.EVENTNAME_LEVEL)) {
				String step = data.getString("step");
				// Steps other than begin, fail and complete are read but report nothing.
				if (step.equals(TrackEventName.LEVELSTEP_BEGIN)) {
					DCLevels.begin(data.getString("name"));
				}else if (step.equals(TrackEventName.LEVELSTEP_FAIL)) {
					DCLevels.fail(data.getString("name"), data.getString("reason"));
				}else if (step.equals(TrackEventName.LEVELSTEP_COMPLETE)) {
					DCLevels.complete(data.getString("name"));
				}
			}else if (name.equals(TrackEventName.EVENTNAME_PURCHASE)) {
				String currency;
				double price;
				// The tracking pair wins whenever tracking_currency is present, and tracking_price
				// is then required:
				// {"tracking_currency":"USD","tracking_price":0.99,"currency":"CNY","price":6}
				// reports 0.99 USD.
				if (data.has("tracking_currency")) {
					currency = data.getString("tracking_currency");
					price = data.getDouble("tracking_price");
				}else{
					currency = data.getString("currency");
					price = data.getDouble("price");
				}
				DCVirtualCurrency.paymentSuccess(data.getString("order_id"), 
						data.getString("recharge_id"), 
						price, 
						currency, 
						data.getString("source"));
			}else if (name.equals(TrackEventName.EVENTNAME_CUSTOME)) {
				String event_name = data.getString("name");
				HashMap<String, String> map = new HashMap<String, String>();
				// Every key, including "name" itself, goes into the map as a string, so
				// {"name":"boss","hp":5} sends event "boss" with {name=boss, hp=5}.
				for (Iterator<String> keysItr = data.keys(); keysItr.hasNext();) {  
					String key = keysItr.next();  
					String value = data.getString(key);  
					map.put(key, value);
				}
				DCEvent.onEvent(event_name, map);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

}
