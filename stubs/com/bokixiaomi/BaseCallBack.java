// Stand-in for the channel SDK's callback of its extended functions, which is not rebuilt here.
package com.bokixiaomi;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
