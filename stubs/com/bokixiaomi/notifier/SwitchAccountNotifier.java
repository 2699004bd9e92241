// Stand-in for the channel SDK's switch-account listener, which is not rebuilt here.
package com.bokixiaomi.notifier;

import com.bokixiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String errorCode, String errorMsg);

    void onCancel();
}
