/*
 * Lets Lua scripts drive ad display. showAd moves to the Android UI thread, then to the Cocos2d-x
 * GL thread, and there calls the Lua global named by LUA_FUNC_COMPLETE with an empty string. The
 * lifecycle hooks accept the activity callbacks but do nothing, and isReady reports false.
 */
package com.game.adSdk;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AdSdk {
    private static final String TAG = "AdSdk";

    private static final String LUA_FUNC_COMPLETE = "g_onAdComplete";

    public static void onCreate(Bundle savedInstanceState) {
    }

    public static void onPause() {
    }
    public static void onResume() {
    }
    public static void onStart() {
    }
    public static void onStop() {
    }
    public static void onDestroy() {
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    /**
     * Always false, so a caller that waits on this before showAd never goes on.
     */
    public static boolean isReady() {
        return false;
    }

    public static void showAd() {
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callLuaComplete();
            }
        });
    }

    private static void callLuaComplete() {
        // Lua calls have to run on the GL thread that owns the Lua state, so the UI-thread
        // runnable posts this second hop.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_FUNC_COMPLETE, "");
            }
        });
    }
}
