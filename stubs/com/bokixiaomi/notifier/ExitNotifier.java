// Stand-in for the channel SDK's exit listener, which is not rebuilt here.
package com.bokixiaomi.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String errorCode, String errorMsg);
}
