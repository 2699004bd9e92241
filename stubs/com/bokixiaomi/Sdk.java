// Stand-in for the channel SDK's core, which is not rebuilt here: init and exit answer through the
// notifiers at once, and each lifecycle call is logged with its name under the tag "Sdk".
package com.bokixiaomi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * init fails through the init notifier when the product code or key is null or empty, else
 * succeeds; isSDKShowExitDialog is fixed at true; init and exit need their notifier set on
 * Platform.
 */
public class Sdk {
    private static final String TAG = "Sdk";
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            Platform.getInstance().getInitNotifier().onFailed("product code and key are required", "");
        } else {
            Platform.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate: " + activity);
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart: " + activity);
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart: " + activity);
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume: " + activity);
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause: " + activity);
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop: " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy: " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + activity + " " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent: " + intent);
    }

    public boolean isSDKShowExitDialog() {
        return true;
    }

    public void exit(Activity activity) {
        Platform.getInstance().getExitNotifier().onSuccess();
    }
}
