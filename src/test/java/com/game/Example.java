package com.game;

import com.game.adSdk.AdSdk;
import com.game.userSdk.UserSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: launches AppActivity under Robolectric, then makes the calls that the game's
 * Lua makes, with sample data. What reaches Lua is logged under the tag Cocos2dxLuaJavaBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();

        System.out.println("getInfo: " + UserSdk.getInfo());
        UserSdk.login("{}");
        String role = "\"serverId\":7,\"serverName\":\"Dawn\",\"playerName\":\"Lin\",\"account\":\"p1001\","
                + "\"playerLevel\":12,\"vipLevel\":1,\"createTime\":1765000000";
        UserSdk.setPlayerInfo("{" + role + "}");
        UserSdk.pay("{" + role + ",\"orderId\":\"A-1\",\"name\":\"60 gems\",\"sdkGoodsId\":\"gems60\",\"price\":6.0}");
        System.out.println("AdSdk.isReady: " + AdSdk.isReady());
        AdSdk.showAd();
        UserSdk.logout("{}");
        UserSdk.exit("{}");
    }
}
