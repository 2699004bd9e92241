// Stand-in for the channel SDK's extended functions, which is not rebuilt here. Of them it knows
// the real-name check (105), answered with the record that a test gives it.
package com.bokixiaomi;

import android.content.Context;

import org.json.JSONObject;

public class Extend {
    private static final int FUNCTION_REAL_NAME = 105;
    private static final Extend INSTANCE = new Extend();

    private int channelType;
    private JSONObject realNameRecord;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setRealNameRecord(JSONObject realNameRecord) {
        this.realNameRecord = realNameRecord;
    }

    public boolean isFunctionSupported(int functionType) {
        return functionType == FUNCTION_REAL_NAME;
    }

    public void callFunctionWithParamsCallBack(Context context, int functionType, BaseCallBack callBack) {
        if (functionType == FUNCTION_REAL_NAME && realNameRecord != null) {
            callBack.onSuccess(realNameRecord);
        } else {
            callBack.onFailed();
        }
    }
}
