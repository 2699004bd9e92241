/*
 * Connects Lua game scripts to an account and payment SDK through static methods that the host
 * activity and the Lua bridge call. onCreate has to run before anything else: it sets landscape
 * mode, hands the activity to the SDK, registers the result notifiers and only then initializes
 * with the product code and key. Requests from Lua arrive as strings and are moved to the UI
 * thread, where pay and setPlayerInfo parse JSON into role and order objects. Results come back
 * through the notifiers. Those send login and logout to Lua globals on the GL thread, and after a
 * login verifyRealName may force a logout again.
 */
package com.game.userSdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bokixiaomi.BaseCallBack;
import com.bokixiaomi.Extend;
import com.bokixiaomi.Payment;
import com.bokixiaomi.Platform;
import com.bokixiaomi.Sdk;
import com.bokixiaomi.User;
import com.bokixiaomi.entity.GameRoleInfo;
import com.bokixiaomi.entity.OrderInfo;
import com.bokixiaomi.entity.UserInfo;
import com.bokixiaomi.notifier.ExitNotifier;
import com.bokixiaomi.notifier.InitNotifier;
import com.bokixiaomi.notifier.LoginNotifier;
import com.bokixiaomi.notifier.LogoutNotifier;
import com.bokixiaomi.notifier.PayNotifier;
import com.bokixiaomi.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSdk {
    /**
     * Only passed on to Lua inside getInfo, together with PAY_CHANNEL_ID and APP_CHANNEL.
     */
    public static final int CHANNEL_ID = 3;

    public static final int PAY_CHANNEL_ID = 6;
    public static final String APP_CHANNEL = "quick";

    /**
     * Compared with the SDK's channel type in verifyRealName. The real-name check runs only for
     * this channel type.
     */
    private final static int CHANNEL_TYPE_OPPO = 23;

    private static final String TAG = "UserSdk";

    /**
     * Lua has to define global functions with these names to receive the JSON strings that the
     * callLua helpers send.
     */
    private static final String LUA_FUNC_LOGIN = "g_onUserLogin";
    private static final String LUA_FUNC_LOGOUT = "g_onUserLogout";
    private static final String LUA_FUNC_PAY = "g_onUserPay";

    private static final String PRODUCT_CODE = "YOUR_PRODUCT_CODE";
    private static final String PRODUCT_KEY = "YOUR_PRODUCT_KEY";


    public static void onCreate(Bundle savedInstanceState) {

        // Orientation is set before the SDK gets the activity. Notifiers are registered before
        // init so that init's success or failure reaches a listener.
        Platform.getInstance().setIsLandScape(true);

        //Sdk 初始化
        Sdk.getInstance().onCreate(Cocos2dxHelper.getActivity());
        //注册SDK回调通知
        initQkNotifiers();
        //初始化SDKProductCode/SDKProductKey
        Sdk.getInstance().init(Cocos2dxHelper.getActivity(), PRODUCT_CODE, PRODUCT_KEY);
    }

    /**
     * Each lifecycle forward passes the current Cocos2dx activity to the SDK. The SDK sees these
     * events only if the host activity calls the methods from its own matching callbacks.
     */
    public static void onStart() {
        Sdk.getInstance().onStart(Cocos2dxHelper.getActivity());
    }

    public static void onRestart() {
        Sdk.getInstance().onRestart(Cocos2dxHelper.getActivity());
    }

    public static void onResume() {
        Sdk.getInstance().onResume(Cocos2dxHelper.getActivity());
    }

    public static void onPause() {
        Sdk.getInstance().onPause(Cocos2dxHelper.getActivity());
    }

    public static void onStop() {
        Sdk.getInstance().onStop(Cocos2dxHelper.getActivity());
    }

    public static void onDestroy() {
        Sdk.getInstance().onDestroy(Cocos2dxHelper.getActivity());
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(Cocos2dxHelper.getActivity(), requestCode, resultCode, data);
    }


    /**
     * Unlike the other forwards, this passes only the intent and not the activity.
     */
    public static void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * Permission results, base context, configuration changes and back presses are accepted here
     * but not passed to the SDK.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void attachBaseContext(Context newBase) {
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }

    public static void onBackPressed() {
    }


    /**
     * Returns a JSON string with channelId 3, payChannelId 6, appChannel "quick" and customExit
     * set from the SDK. If a JSONException occurs, the empty string is returned instead, so Lua
     * must handle "".
     */
    public static String getInfo() {
        String info = "";
        try {
            JSONObject accountInfo = new JSONObject();
            accountInfo.put("channelId", CHANNEL_ID);
            accountInfo.put("payChannelId", PAY_CHANNEL_ID);
            accountInfo.put("appChannel", APP_CHANNEL);
            // Read at call time, so calling getInfo before onCreate has initialized the SDK may
            // report a different value.
            accountInfo.put("customExit", Sdk.getInstance().isSDKShowExitDialog());
            info = accountInfo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }


    /**
     * data is only logged. The login result is not returned here; it arrives later through the
     * LoginNotifier.
     */
    public static void login(final String data) {
        Log.d(TAG, "login: " + data);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(Cocos2dxHelper.getActivity());
            }
        });
    }

    /**
     * The outcome comes back through the LogoutNotifier, which on success calls g_onUserLogout
     * with an empty string.
     */
    public static void logout(final String data) {
        Log.d(TAG, "logout: " + data);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(Cocos2dxHelper.getActivity());
            }
        });
    }

    /**
     * data must be a JSON object with serverId, playerLevel, vipLevel and createTime as ints,
     * serverName, playerName, account, orderId, name and sdkGoodsId as strings, and price as a
     * number. A missing or unconvertible key throws JSONException, which is only printed, so no
     * payment starts and Lua gets no reply.
     */
    public static void pay(final String data) {
        Log.d(TAG, "pay: " + data);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(data);
                    //角色信息
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    // Int fields are stored as strings on the role object. For example, serverId
                    // 12 becomes "12" and playerLevel 30 becomes "30".
                    gameRoleInfo.setServerID(String.valueOf(json.getInt("serverId"))); //区服ID
                    gameRoleInfo.setServerName(json.getString("serverName"));   //区服名称
                    gameRoleInfo.setGameRoleName(json.getString("playerName"));    //玩家名称
                    gameRoleInfo.setGameRoleID(json.getString("account")); //玩家ID
                    gameRoleInfo.setGameUserLevel(String.valueOf(json.getInt("playerLevel")));//玩家等级
                    gameRoleInfo.setVipLevel(String.valueOf(json.getInt("vipLevel")));//玩家vip等级
                    gameRoleInfo.setGameBalance("1");//玩家游戏币余额
                    gameRoleInfo.setPartyName("");//帮派名
                    gameRoleInfo.setRoleCreateTime(String.valueOf(json.getInt("createTime"))); //角色创建时间
                    //订单信息
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(json.getString("orderId"));       //订单号
                    orderInfo.setGoodsName(json.getString("name"));  //商品名称
                    orderInfo.setGoodsDesc(json.getString("name"));  //商品描述
                    // Quantity is fixed at 1, so amount and price both take the same value. For
                    // example, price 6.0 gives amount 6.0 and price 6.0.
                    orderInfo.setCount(1);         //商品数量(1)
                    orderInfo.setAmount(json.getDouble("price"));       //商品总金额(price)
                    orderInfo.setPrice(json.getDouble("price"));
                    orderInfo.setGoodsID(json.getString("sdkGoodsId"));       //SDK后台的商品ID(sdkGoodsId)
                    orderInfo.setExtrasParams("");  //透传字段
                    // The payment outcome arrives in the PayNotifier registered in
                    // initQkNotifiers, not as a return value.
                    Payment.getInstance().pay(Cocos2dxHelper.getActivity(), orderInfo, gameRoleInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the same role keys as pay and fails the same way on a missing key. The party, gender,
     * power, profession and friend fields get constant values that are not read from data.
     */
    public static void setPlayerInfo(final String data) {
        Log.d(TAG, "setPlayerInfo: " + data);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(data);

                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(String.valueOf(json.getInt("serverId"))); //区服ID
                    gameRoleInfo.setServerName(json.getString("serverName"));    //区服名称
                    gameRoleInfo.setGameRoleName(json.getString("playerName"));    //玩家名称
                    gameRoleInfo.setGameRoleID(json.getString("account"));  //玩家id
                    gameRoleInfo.setGameUserLevel(String.valueOf(json.getInt("playerLevel")));//玩家等级
                    gameRoleInfo.setVipLevel(String.valueOf(json.getInt("vipLevel")));// 玩家vip
                    gameRoleInfo.setGameBalance("1");//玩家游戏币余额

                    gameRoleInfo.setPartyName("");   //帮派
                    gameRoleInfo.setRoleCreateTime(String.valueOf(json.getInt("createTime"))); //角色创建时间

                    gameRoleInfo.setPartyId("1");  //帮派 id
                    gameRoleInfo.setGameRoleGender("");  //性别
                    gameRoleInfo.setGameRolePower("1"); //战力
                    gameRoleInfo.setPartyRoleId("");  //在帮派中的 id
                    gameRoleInfo.setPartyRoleName("");   //在帮派中的名称
                    gameRoleInfo.setProfessionId("1"); //角色职业id
                    gameRoleInfo.setProfession("");  //角色职业名称
                    gameRoleInfo.setFriendlist("无"); //好友关系列表

                    // Every call passes false here, so this path never reports a newly created
                    // role.
                    User.getInstance().setGameRoleInfo(Cocos2dxHelper.getActivity(), gameRoleInfo, false);  //这里 判断 是否为 创建角色

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success the ExitNotifier finishes the activity and kills the process. On failure only a
     * log line is written and the game keeps running.
     */
    public static void exit(final String data) {
        Log.d(TAG, "exit: " + data);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().exit(Cocos2dxHelper.getActivity());
            }
        });
    }


    /**
     * Each callLua helper posts to the GL thread, where the Lua bridge is called, and sends the
     * JSON text, or an empty string when given null. All shown callers of callLuaLogout pass null.
     */
    private static void callLuaLogin(final JSONObject jsonObject) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_FUNC_LOGIN, jsonObject != null ? jsonObject.toString() : "");
            }
        });
    }

    private static void callLuaLogout(final JSONObject jsonObject) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_FUNC_LOGOUT, jsonObject != null ? jsonObject.toString() : "");
            }
        });
    }

    private static void callLuaPay(final JSONObject jsonObject) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_FUNC_PAY, jsonObject != null ? jsonObject.toString() : "");
            }
        });
    }


    /**
     * 初始化回调接口
     */
    private static void initQkNotifiers() {
        // Each setter returns an object that accepts the next setter, which lets the registrations
        // chain. An init failure is only logged and Lua is not told.
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                /**初始化成功*/
                Log.i(TAG, "InitNotifier.onSuccess");
            }

            @Override
            public void onFailed(String errorMsg, String jsonExtra) {
                /**初始化失败*/
                Log.i(TAG, "InitNotifier.onFailed:" + errorMsg);
            }
        })
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo QkUserInfo) {
                        /**登入成功回调*/
                        if (QkUserInfo != null) {
                            Log.i(TAG, "LoginNotifier.onSuccess:UserID=" + QkUserInfo.getUID()
                                    + ",UserName=" + QkUserInfo.getUserName());

                            // Lua receives the login before the real-name check starts, so a
                            // forced logout can follow an already reported login.
                            onLoginSuccess(QkUserInfo);
                            verifyRealName();
                        }
                    }

                    @Override
                    public void onCancel() {
                        //登入取消
                        Log.i(TAG, "LoginNotifier.onCancel");
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        //登入失败
                        Log.i(TAG, "LoginNotifier.onFailed:" + errorCode);
                    }

                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        //注销回调，返回登录界面
                        Log.i(TAG, "LogoutNotifier.setLogoutNotifier");
                        // The SDK-side logout is passed to Lua as a call with an empty string.
                        callLuaLogout(null);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        //注销失败
                        Log.i(TAG, "注销失败:" + errorCode);
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo QkUserInfo) {
                        //切换账号回调，先注销再以新账号登入
                        callLuaLogout(null);
                        // The logout to Lua is sent before this null check. A switch with null
                        // user info therefore leaves Lua logged out with no new login.
                        if (QkUserInfo != null) {
                            Log.i(TAG, "SwitchAccountNotifier.onSuccess:UserID=" + QkUserInfo.getUID()
                                    + ",UserName=" + QkUserInfo.getUserName());

                            onLoginSuccess(QkUserInfo);
                            verifyRealName();
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        //切换账号失败
                        Log.i(TAG, "SwitchAccountNotifier.onFailed:" + errorCode);
                    }

                    @Override
                    public void onCancel() {
                        //切换账号取消
                        Log.i(TAG, "SwitchAccountNotifier.onCancel");
                    }
                })
                .setPayNotifier(new PayNotifier() {
                    // All three pay outcomes are only logged. None of them calls g_onUserPay, so
                    // Lua receives no pay callback from this class.
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extraParams) {
                        //支付成功
                        Log.i(TAG, "PayNotifier.onSuccess，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        //取消支付回调
                        Log.i(TAG, "PayNotifier.onCancel，cpOrderID:" + cpOrderID);
                    }

                    @Override
                    public void onFailed(String cpOrderID, String errorMsg, String extraParams) {
                        //支付失败
                        Log.i(TAG, "PayNotifier.onFailed:pay failed,cpOrderID:" + cpOrderID + ",message:" + errorMsg);
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        //退出成功
                        Log.i(TAG, "ExitNotifier.onSuccess");
                        // finish closes the activity, and killProcess then ends the whole process
                        // after the SDK's exit flow succeeds.
                        Cocos2dxHelper.getActivity().finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        //退出失败
                        Log.i(TAG, "ExitNotifier.onFailed:" + errorCode);

                    }
                });
    }


    /**
     * Nests the credentials under the key "token". For example, token "t", uid "42" and channel
     * type 7 give {"token":{"token":"t","uid":"42","channel_code":7}}. If a JSONException occurs
     * it is printed and Lua gets no login call.
     */
    private static void onLoginSuccess(UserInfo QkUserInfo) {
        try {
            JSONObject json = new JSONObject();
            JSONObject userInfo = new JSONObject();
            userInfo.put("token", QkUserInfo.getToken());
            userInfo.put("uid", QkUserInfo.getUID());
            userInfo.put("channel_code", Extend.getInstance().getChannelType());
            json.put("token", userInfo);
            callLuaLogin(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Work runs on the UI thread. The method returns at once unless the channel type equals
     * CHANNEL_TYPE_OPPO and function 105 is supported.
     */
    private static void verifyRealName() {
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Context context = Cocos2dxHelper.getActivity();
                if (Extend.getInstance().getChannelType() != CHANNEL_TYPE_OPPO || !Extend.getInstance().isFunctionSupported(105)){
                    return;
                }
                Extend.getInstance().callFunctionWithParamsCallBack(context, 105, new BaseCallBack() {//105: 实名认证功能
                    @Override
                    public void onSuccess(Object... args) {
                        Log.i(TAG, "REAL_NAME_REGISTER onSuccess");
                        // Only the first callback argument is read. With no arguments nothing
                        // happens and the player stays logged in.
                        if (args!=null&&args.length>0){
                            JSONObject json = (JSONObject) args[0];
                            Log.i(TAG, "==========" + json.toString());
                            try {
                                // All five keys must be present. A missing one throws before the
                                // checks below, so the player stays logged in.
                                String uid = json.getString("uid");
                                int age = json.getInt("age");
                                boolean isRealName = json.getBoolean("realName");
                                boolean result = json.getBoolean("resumeGame");
                                String other = json.getString("other");
                                // The age branch comes first. With realName true and age from 1 to
                                // 17, for example 16, Lua is logged out. Age 0 or below skips this
                                // branch and falls through to the resumeGame test, so age 0 with
                                // resumeGame false also logs out.
                                if (isRealName && age > 0 && 18 > age) {
                                    //未成年，注销账号返回登入界面
                                    Toast.makeText(context, "未成年不可以继续游戏", Toast.LENGTH_SHORT).show();
                                    callLuaLogout(null);
                                } else if (!result) {
                                    Toast.makeText(context, "未实名不可以继续游戏", Toast.LENGTH_SHORT).show();
                                    //未实名，注销账号返回登入界面
                                    callLuaLogout(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Object... args) {
                        // Failure is only logged and does not log the player out.
                        Log.i(TAG, "REAL_NAME_REGISTER onFailed");
                    }
                });
            }
        });
    }
}
