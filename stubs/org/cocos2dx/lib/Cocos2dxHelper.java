// Stand-in for the Cocos2d-x engine's helper, which is not rebuilt here. Without the engine there
// is no GL thread, so runOnGLThread runs the Runnable at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
