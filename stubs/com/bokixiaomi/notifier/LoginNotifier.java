// Stand-in for the channel SDK's login listener, which is not rebuilt here.
package com.bokixiaomi.notifier;

import com.bokixiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String errorCode, String errorMsg);
}
