// Stand-in for the Cocos2d-x engine's Lua bridge (not rebuilt): logs what reaches Lua.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    /**
     * This only logs the id and value under the tag Lua, unlike Cocos2d-x, whose native method
     * runs the Lua function and returns an int.
     */
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d("Lua", luaFunctionId + ": " + value);
    }
}
