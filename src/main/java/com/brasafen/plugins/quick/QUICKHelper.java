/*
 * Connects QuickSDK login, payment, role reporting and exit to Lua callbacks identified by integer
 * handles. init stores the activity, registers every notifier and then starts the SDK. Each public
 * entry point saves its handle in a static field, and the matching notifier reads that field later
 * to answer through Utils.callLuaFunctionWithString. Shared state carries results between calls:
 * initResult caches the init outcome, and roleInfo from submitePlayerData is attached to each
 * purchase. All SDK calls use mActivity, so init must come before any other method.
 */
package com.brasafen.plugins.quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;
import org.maifagame.game.ApiResult;
import org.maifagame.game.Utils;

public class QUICKHelper {
    public static Activity mActivity;
    public static Context mContext;

	/**
	 * Null until the init notifier fires, then holds the success or failure JSON, so a late
	 * initSdk can still be answered.
	 */
	public static String initResult;

	public static String ProductCode;

	public static String ProductKey;
	
	/**
	 * Keeps the last role built successfully; it stays null until submitePlayerData parses a full
	 * payload, and purchase sends whatever it holds.
	 */
	public static GameRoleInfo roleInfo;

	/**
	 * Zero means no handle yet; only the init notifier checks for it, while the other notifiers
	 * call with whatever handle is stored.
	 */
	public static int init_callfunc = 0;

	public static int quite_callfunc = 0;
	
    public static int login_callfunc = 0;

    public static int logout_callfunc = 0;

    public static int purchase_callfunc = 0;
    
    public static void init(Activity activity, Context context) {
    	mActivity = activity;
    	mContext = context;

		//快吧配置----开始----
		ProductCode = "YOUR_PRODUCT_CODE";
		ProductKey = "YOUR_PRODUCT_KEY";
		QuickSDK.getInstance().setIsLandScape(false);
		// Notifiers are set before Sdk init so that a listener is already in place when init
		// reports its outcome.
		sdkInitNotifier();
		Sdk.getInstance().init(mActivity, ProductCode, ProductKey);
		Sdk.getInstance().onCreate(mActivity);
		//快把配置----结束--
     }
    
    /**
     * Covers both orders: if init has already finished, the cached result goes out at once;
     * otherwise the init notifier answers init_callfunc when it fires.
     */
    public static void initSdk(String params, int callfunc) {
		init_callfunc = callfunc;
		if (initResult != null) {
			Utils.callLuaFunctionWithString(init_callfunc, initResult);
		}
    }
    
    /**
     * Every key is required, and the numeric ones are read with getInt. Numbers are stored as
     * strings, so zone_id 3 becomes server ID "3". A sex of 1 gives "男" and any other value gives
     * "女". Without a key, no role is sent.
     */
    public static void submitePlayerData(String json) {
    	Log.e("QUICKHelper", json);
    	JSONObject obj;
    	try {
			// The new GameRoleInfo is created only after every key has been read, so a failed
			// parse leaves the previous roleInfo in place for later purchases.
			obj = new JSONObject(json);
    		final String zone_name = obj.getString("zone_name");
    		final String user_name = obj.getString("user_name");
    		final String user_id = obj.getString("user_id");
    		final String alliance_name = obj.getString("alliance_name");
    		final String alliance_id = obj.getString("alliance_id");
    		final int zone_id = obj.getInt("zone_id");
    		final int user_balance = obj.getInt("user_balance");
    		final int user_vip = obj.getInt("user_vip");
    		final int user_level = obj.getInt("user_level");
    		final int user_created = obj.getInt("user_created");
    		final int sex = obj.getInt("sex");
    		final int power = obj.getInt("power");
    		roleInfo = new GameRoleInfo();
    		roleInfo.setServerID(""+zone_id);//设置服务器ID
    		roleInfo.setServerName(zone_name);//设置服务器名称
    		roleInfo.setGameRoleName(user_name);//本游戏中玩家角色名称
    		roleInfo.setGameRoleID(user_id);//本服中玩家角色ID
    		
    		roleInfo.setGameBalance(""+user_balance);//玩家游戏币余额
    		roleInfo.setVipLevel(""+user_vip);//玩家VIP等级
    		roleInfo.setGameUserLevel(""+user_level);//玩家在游戏中的等级
    		roleInfo.setPartyName(alliance_name);//玩家所属帮派的名称
    		roleInfo.setRoleCreateTime(""+user_created);//角色创建时间
    		roleInfo.setPartyId(alliance_id);//玩家所属帮派ID
    		roleInfo.setGameRoleGender(sex == 1 ? "男": "女");//玩家性别
    		roleInfo.setGameRolePower(""+power);//战力
    		roleInfo.setPartyRoleId(user_id);//帮派角色的ID
    		roleInfo.setPartyRoleName(user_name);//帮派角色名。
    		// Profession and friend list are the same fixed values for every role, whatever the
    		// payload holds.
    		roleInfo.setProfessionId("1");//取值：1
    		roleInfo.setProfession("法师");//取值：法师
    		roleInfo.setFriendlist("无");//好友列表
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
    	
    	
		//游戏角色信息上传----开始----
		User.getInstance().setGameRoleInfo(mActivity, roleInfo, true);
		User.getInstance().setGameRoleInfo(mActivity, roleInfo, false);
		//游戏角色信息上传----结束----
    }
    
    /**
     * The handle is stored before any UI work so the exit notifier can reach it. Pressing cancel
     * in the local dialog never calls exit, so no Lua callback fires for that attempt.
     */
    public static void showQuitePage(int callfunc) {
    	quite_callfunc = callfunc;
    	mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (QuickSDK.getInstance().isShowExitDialog()) {
					Sdk.getInstance().exit(mActivity);
				}else{
					new AlertDialog.Builder(mActivity)
	                   .setTitle("退出")
	                   .setMessage("是否退出游戏?")
	                   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
	                       @Override
	                       public void onClick(DialogInterface dialog, int which) {
	                           Sdk.getInstance().exit(mActivity);
	                       }
	                   })
	                   .setNegativeButton("取消", null)
	                   .show();

				}
			}
		});
	}
	
	/**
	 * The outcome arrives through the logout notifier at logout_callfunc, which only login sets.
	 */
	public static void logout() {
		User.getInstance().logout(mActivity);
	}

    
    /**
     * The parameters have the same names as the static fields, hence the class-qualified
     * assignments. The logout handle also receives account-switch success.
     */
    public static void login(int login_callfunc, int logout_callfunc) {
    	QUICKHelper.login_callfunc = login_callfunc;
    	QUICKHelper.logout_callfunc = logout_callfunc;

	    mActivity.runOnUiThread(new Runnable() {
	    	
            @Override
            public void run() {
            	sdkLogin();
            }
        });
    }

	/**
	 * The argument is JSON text holding order_id, price, coin_name and buy_amount. A parse error
	 * prints a trace and never reaches pay, so purchase_callfunc gets no answer for that call.
	 */
	public static void purchase(String purchase_id, int callfunc) {
		purchase_callfunc = callfunc;
		try {
			JSONObject data = new JSONObject(purchase_id);
			String requestId = data.getString("order_id");
			int price = data.getInt("price");
			String coin_name = data.getString("coin_name");
			int buy_amount = data.getInt("buy_amount");
			final OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(requestId);//订单号
			orderInfo.setGoodsName(coin_name);//购买商品名称
			orderInfo.setCount(buy_amount);//购买商品数量
			orderInfo.setAmount(price);//金额
			// Goods ID and pass-through extras are fixed for every order; only the order ID, name,
			// count and integer amount come from the payload.
			orderInfo.setGoodsID("1");//购买商品ID
			orderInfo.setExtrasParams("额外参数");//透传参数
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Runs on the UI thread and passes the current roleInfo, which is null if no
					// role was ever submitted successfully.
					Payment.getInstance().pay(mActivity, orderInfo, roleInfo);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	protected static void sdkLogin() {
	    User.getInstance().login(mActivity);
	}
    protected static void sdkInitNotifier(){
    	QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				//初始化成功 

				initResult = ApiResult.json_successed;
				if (init_callfunc != 0) {
					Utils.callLuaFunctionWithString(init_callfunc, initResult);
				}
			}

			@Override
			public void onFailed(String s, String s1) {
				//初始化失败
				initResult = ApiResult.json_failure;
				if (init_callfunc != 0) {
					Utils.callLuaFunctionWithString(init_callfunc, initResult);
				}
			}
		});
    	QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// A failed put is only printed, and whatever fields were already set are still
				// sent to Lua.
				JSONObject obj = new JSONObject();
				try {
					obj.put(ApiResult.kAccountType, "quick");
					obj.put("uid", userInfo.getUID());
					obj.put("username", userInfo.getUserName());
					obj.put("token", userInfo.getToken());
					obj.put(ApiResult.kResult, ApiResult.successed);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Utils.callLuaFunctionWithString(login_callfunc, obj.toString());
			}

			@Override
			public void onCancel() {//登陆被取消的回调
				Utils.callLuaFunctionWithString(login_callfunc, ApiResult.json_cancel);

			}

			@Override
			public void onFailed(String s, String s1) {//登陆失败的回调
				Log.e("QUICKHelper", "login fail:"+s+s1);
				// Both strings are joined without a separator, so "1001" and "timeout" become
				// "1001timeout".
				Utils.callLuaFunctionWithString(login_callfunc, ApiResult.failure(s+s1));
			}
		});
    	QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				//注销成功
				Utils.callLuaFunctionWithString(logout_callfunc, ApiResult.json_successed);
			}

			@Override
			public void onFailed(String s, String s1) {//注销失败
				Utils.callLuaFunctionWithString(logout_callfunc, ApiResult.json_failure);

			}
		});
    	// A successful account switch is reported to Lua as a successful logout, while cancel and
    	// failure report nothing.
    	QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier(){

			@Override
			public void onSuccess(UserInfo userInfo) {
				Utils.callLuaFunctionWithString(logout_callfunc, ApiResult.json_successed);
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onFailed(String s, String s1) {

			}});
    	QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String s, String s1, String s2) {
				// Only the first two strings are logged, and Lua receives a fixed success JSON
				// with no order details.
				Log.e("QUICKHelper", "purchase success:"+s+s1);

				Utils.callLuaFunctionWithString(purchase_callfunc, ApiResult.json_successed);
			}

			@Override
			public void onCancel(String s) {
				Utils.callLuaFunctionWithString(purchase_callfunc, ApiResult.json_cancel);
			}

			@Override
			public void onFailed(String s, String s1, String s2) {//支付失败的回调
				Log.e("QUICKHelper", "purchase failed:"+s+s1);

				Utils.callLuaFunctionWithString(purchase_callfunc, ApiResult.json_failure);
			}
		});
    	// Exit outcomes go to the handle stored by showQuitePage, which is 0 if that method has
    	// not been called.
    	QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				//退出成功
				Utils.callLuaFunctionWithString(quite_callfunc, ApiResult.json_successed);

			}

			@Override
			public void onFailed(String s, String s1) {//退出失败
				Utils.callLuaFunctionWithString(quite_callfunc, ApiResult.json_failure);

			}
		});
	}
	
	//Activity生命周期方法处理
	public static void onStart() {
		Sdk.getInstance().onStart(mActivity);
	}
	public static void onRestart() {
		Sdk.getInstance().onRestart(mActivity);
	}
	public static void onPause() {
		Sdk.getInstance().onPause(mActivity);
	}
	public static void onResume() {
		Sdk.getInstance().onResume(mActivity);
	}
	public static void onStop() {
		Sdk.getInstance().onStop(mActivity);
	}
	public static void onDestroy() {
		Sdk.getInstance().onDestroy(mActivity);
	}
	public static void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}
	/**
	 * The stored activity is forwarded, not one from the caller, together with the request and
	 * result codes.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
	}
}
