// Stand-in for the Cocos2d-x engine's Lua-Java bridge, which is not rebuilt here. With no Lua VM,
// a call of a global Lua function is logged as function(argument).
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.i(TAG, luaFunctionName + "(" + value + ")");
    }
}
