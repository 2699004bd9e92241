// Stand-in for the channel SDK's logout listener, which is not rebuilt here.
package com.bokixiaomi.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String errorCode, String errorMsg);
}
