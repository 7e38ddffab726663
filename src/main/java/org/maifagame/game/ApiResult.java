/*
 * Names the JSON keys and fixed result strings that go back to Lua callbacks. Only failure builds
 * its string at run time, with org.json, so the message is escaped as JSON needs.
 */
package org.maifagame.game;

import org.json.JSONException;
import org.json.JSONObject;

/** The keys and the result JSON strings that the plug-ins hand back to Lua. */
public class ApiResult {
    public static final String kResult = "result";

    public static final String kAccountType = "account_type";

    public static final String successed = "success";

    public static final String json_successed = "{\"result\":\"success\"}";

    public static final String json_failure = "{\"result\":\"failure\"}";

    public static final String json_cancel = "{\"result\":\"cancel\"}";

    /** The failure JSON with the message added: {"result":"failure","message":"..."}. */
    public static String failure(String message) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(kResult, "failure");
            // org.json removes a key that is put with null, so failure(null) gives the same text
            // as json_failure.
            obj.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
