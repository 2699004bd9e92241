/*
 * Drives AppActivity through Robolectric and checks, by log lines alone, that its callbacks reach
 * the channel SDK with the activity, that exit finishes the activity and ends the process, and
 * that showing an ad ends in a Lua call. Every assertion compares exact message text under fixed
 * tags, so a changed log format breaks these tests.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.game.adSdk.AdSdk;
import com.game.userSdk.UserSdk;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsLandscapeCreatesTheSdkThenItsInitReachesTheInitNotifier() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).create().get();

        assertSame(activity, Cocos2dxHelper.getActivity());
        assertEquals(Arrays.asList("setIsLandScape: true", "onCreate: " + activity, "InitNotifier.onSuccess"),
                Logs.of("Platform", "Sdk", "UserSdk"));
    }

    @Test
    public void lifecycleCallbacksReachTheSdkWithTheActivity() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        Activity activity = controller.get();
        // setup() already ran create, start and resume, so clearing here leaves only the calls
        // made below.
        ShadowLog.clear();

        // The expected list shows restart() bringing onRestart and then onStart before resume.
        controller.pause().stop().restart().resume();
        // RESULT_OK is -1, hence the expected "7 -1".
        shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
        controller.newIntent(new Intent("again")).destroy();

        assertEquals(Arrays.asList("onPause: " + activity, "onStop: " + activity, "onRestart: " + activity,
                "onStart: " + activity, "onResume: " + activity, "onActivityResult: " + activity + " 7 -1",
                "onNewIntent: Intent { act=again }", "onDestroy: " + activity), Logs.of("Sdk"));
    }

    @Test
    public void exitFinishesTheActivityAndKillsTheProcess() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        UserSdk.exit("");

        assertTrue(activity.isFinishing());
        // Robolectric records Process.killProcess for this pid instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void showAdEndsInTheLuaAdCompleteCall() {
        Robolectric.buildActivity(AppActivity.class).setup();

        AdSdk.showAd();

        // The empty parentheses mean the Lua function was called with an empty string.
        assertEquals(Collections.singletonList("g_onAdComplete()"), Logs.of(Logs.LUA));
    }
}
