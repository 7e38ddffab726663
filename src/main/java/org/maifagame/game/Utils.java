/*
 * Passes a plug-in's JSON result to the Lua function with the given id through the Cocos2d-x
 * bridge.
 */
package org.maifagame.game;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Hands the plug-ins' results to Lua. The callback ids are kept and called again by the
 * plug-ins, so no id is released here.
 */
public class Utils {
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, value);
    }
}
