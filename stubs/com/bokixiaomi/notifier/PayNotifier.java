// Stand-in for the channel SDK's billing listener, which is not rebuilt here.
package com.bokixiaomi.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extraParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String errorMsg, String extraParams);
}
