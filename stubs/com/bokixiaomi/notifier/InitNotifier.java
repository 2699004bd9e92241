// Stand-in for the channel SDK's init listener, which is not rebuilt here.
package com.bokixiaomi.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String errorMsg, String jsonExtra);
}
