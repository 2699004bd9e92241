/*
 * Tests UserSdk's bridge between the game's Lua and the channel SDK by calling its entry points
 * with JSON text and reading the Lua calls, toasts and channel logs that follow. Extend and
 * Platform are shared singletons, so channel type and real-name record are reset after each test.
 * The log is cleared after launch, so each test sees only its own lines.
 */
package com.game;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bokixiaomi.Extend;
import com.bokixiaomi.Platform;
import com.bokixiaomi.entity.UserInfo;
import com.game.userSdk.UserSdk;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSdkTest {
    /**
     * Role keys without braces, so a test can wrap them alone or append order keys before closing
     * the object.
     */
    private static final String ROLE = "\"serverId\":1,\"serverName\":\"s1\",\"playerName\":\"Ann\","
            + "\"account\":\"a1\",\"playerLevel\":9,\"vipLevel\":2,\"createTime\":1700000000";
    private static final String LOGOUT = "g_onUserLogout()";

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();
    }

    @After
    public void resetChannel() {
        // Extend is one shared instance, so without this reset a channel type or record would leak
        // into later tests; with a null record its real-name call fails.
        Extend.getInstance().setChannelType(0);
        Extend.getInstance().setRealNameRecord(null);
    }

    @Test
    public void getInfoAnswersTheChannelsAndTheSdksExitFlow() {
        assertEquals("{\"channelId\":3,\"payChannelId\":6,\"appChannel\":\"quick\",\"customExit\":true}",
                UserSdk.getInfo());
    }

    @Test
    public void loginSendsTheSignedInAccountToLua() throws JSONException {
        Extend.getInstance().setChannelType(5);

        UserSdk.login("");

        List<String> calls = Logs.of(Logs.LUA);
        assertEquals(1, calls.size());
        String call = calls.get(0);
        // Cuts "g_onUserLogin(" (14 characters) and the final ")" to leave the JSON argument Lua
        // received.
        JSONObject token = new JSONObject(call.substring("g_onUserLogin(".length(), call.length() - 1))
                .getJSONObject("token");
        String uid = token.getString("uid");
        // The guest uid is random per run, so the expected lines are built from the one Lua
        // received.
        assertEquals(Arrays.asList("login: ", "LoginNotifier.onSuccess:UserID=" + uid + ",UserName=guest-" + uid),
                Logs.of("UserSdk"));
        // A UUID string is 36 characters long.
        assertEquals(36, token.getString("token").length());
        // channel_code carries the channel type set above.
        assertEquals(5, token.getInt("channel_code"));
    }

    /** Logs in on the given channel with the given real-name record; answers the Lua calls after the login. */
    private static List<String> afterLogin(int channelType, String record) throws JSONException {
        ShadowLog.clear();
        ShadowToast.reset();
        Extend.getInstance().setChannelType(channelType);
        Extend.getInstance().setRealNameRecord(new JSONObject("{\"uid\":\"u\",\"other\":\"\"," + record + "}"));
        UserSdk.login("");
        List<String> calls = Logs.of(Logs.LUA);
        assertTrue(calls.get(0).startsWith("g_onUserLogin("));
        return calls.subList(1, calls.size());
    }

    @Test
    public void realNameCheckOnItsChannelLogsMinorsAndUnapprovedPlayersOut() throws JSONException {
        // On channel 23 a 17-year-old is logged out with a toast even when resumeGame is true.
        assertEquals(singletonList(LOGOUT), afterLogin(23, "\"age\":17,\"realName\":true,\"resumeGame\":true"));
        assertEquals("未成年不可以继续游戏", ShadowToast.getTextOfLatestToast());
        assertEquals(singletonList(LOGOUT), afterLogin(23, "\"age\":30,\"realName\":true,\"resumeGame\":false"));
        assertEquals("未实名不可以继续游戏", ShadowToast.getTextOfLatestToast());

        // Age 18 passes, so only ages below 18 are sent away; a record without resumeGame also
        // keeps a minor in, and channel 22 runs no check.
        assertTrue(afterLogin(23, "\"age\":18,\"realName\":true,\"resumeGame\":true").isEmpty());
        assertTrue(afterLogin(23, "\"age\":17,\"realName\":true").isEmpty());
        assertTrue(afterLogin(22, "\"age\":17,\"realName\":true,\"resumeGame\":false").isEmpty());
        // Toasts were reset by the last afterLogin, so this count covers the channel-22 login
        // only.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void logoutSendsAnEmptyStringToLua() {
        UserSdk.logout("");

        assertEquals(singletonList(LOGOUT), Logs.of(Logs.LUA));
    }

    @Test
    public void switchAccountLogsOutThenLogsTheNewAccountInAndChecksItsRealName() throws JSONException {
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("42", "Bo", "t42"));

        // Channel type is 0 here, so channel_code is 0, and the logout comes before the new login.
        assertEquals(Arrays.asList(LOGOUT, "g_onUserLogin({\"token\":{\"token\":\"t42\",\"uid\":\"42\",\"channel_code\":0}})"),
                Logs.of(Logs.LUA));

        ShadowLog.clear();
        Extend.getInstance().setChannelType(23);
        Extend.getInstance().setRealNameRecord(new JSONObject("{\"uid\":\"u\",\"other\":\"\",\"age\":17,\"realName\":true,\"resumeGame\":true}"));
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("42", "Bo", "t42"));

        // Index 2: after the logout and the login, the real-name check adds a second logout.
        assertEquals(LOGOUT, Logs.of(Logs.LUA).get(2));
    }

    @Test
    public void payHandsOneItemAtItsPriceToBillingAndLogsTheUnpaidAnswer() {
        UserSdk.pay("{" + ROLE + ",\"orderId\":\"o1\",\"name\":\"Gems\",\"sdkGoodsId\":\"g1\",\"price\":6.5}");

        // With count 1 the expected amount equals the price, 6.5.
        assertEquals(singletonList("pay: cpOrderID o1, goodsID g1, count 1, amount 6.5, price 6.5"), Logs.of("Payment"));
        // Billing answers through the PayNotifier with the order id and an unpaid message, which
        // the expected UserSdk line repeats.
        assertTrue(Logs.of("UserSdk").contains("PayNotifier.onFailed:pay failed,cpOrderID:o1,message:unpaid: no billing service"));
    }

    @Test
    public void setPlayerInfoReportsAnExistingRole() {
        UserSdk.setPlayerInfo("{" + ROLE + "}");

        // JSON numbers arrive as strings in the role, account becomes the role id and playerName
        // the role name, and an existing role is reported with isCreateRole false.
        assertEquals(singletonList("setGameRoleInfo: server 1 s1, role a1 Ann, level 9, vip 2, created 1700000000, isCreateRole false"),
                Logs.of("User"));
    }

    @Test
    public void aMissingOrMistypedKeyStartsNoPaymentAndReportsNoRole() {
        // This order has no price key.
        UserSdk.pay("{" + ROLE + ",\"orderId\":\"o1\",\"name\":\"Gems\",\"sdkGoodsId\":\"g1\"}");
        // ROLE holds a 9 only in playerLevel, so this turns that one value into the string "nine".
        UserSdk.setPlayerInfo("{" + ROLE.replace("9", "\"nine\"") + "}");

        // Neither bad input reaches billing or role reporting.
        assertTrue(Logs.of("Payment", "User").isEmpty());
    }
}
