/*
 * Routes the Android lifecycle of the Cocos2d-x game activity into the two static facades UserSdk
 * and AdSdk, so neither needs an Activity of its own. Every override calls super before either
 * facade. Where both facades are called, UserSdk comes before AdSdk, so the user side sees each
 * event first. Restart, new intent, base-context attach, configuration change and back press reach
 * UserSdk only, and AdSdk is never told of them.
 */
package com.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.adSdk.AdSdk;
import com.game.userSdk.UserSdk;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's Activity: each callback reaches the matching methods of UserSdk and AdSdk, after
 * super, so that the engine has the activity before the SDKs are created.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first: AppActivityTest checks that Cocos2dxHelper holds this
        // activity once create() returns.
        super.onCreate(savedInstanceState);
        // AppActivityTest expects this call to set landscape, pass onCreate on to the channel SDK
        // and see its init succeed, in that order.
        UserSdk.onCreate(savedInstanceState);
        AdSdk.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserSdk.onStart();
        AdSdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UserSdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserSdk.onResume();
        AdSdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserSdk.onPause();
        AdSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UserSdk.onStop();
        AdSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserSdk.onDestroy();
        AdSdk.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With requestCode 7 and RESULT_OK, whose value is -1, the channel SDK's log line ends in
        // "7 -1".
        UserSdk.onActivityResult(requestCode, resultCode, data);
        AdSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UserSdk.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AdSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Android calls attachBaseContext before onCreate, so this is the earliest call UserSdk
        // gets, before super.onCreate has run.
        UserSdk.attachBaseContext(newBase);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UserSdk.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UserSdk.onBackPressed();
    }
}
