// Stand-in for the channel SDK's sign-in service, which is not rebuilt here: login signs in this
// device's guest with a fresh token, and role reports are logged.
package com.bokixiaomi;

import android.app.Activity;
import android.util.Log;

import com.bokixiaomi.entity.GameRoleInfo;
import com.bokixiaomi.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final String TAG = "User";
    private static final User INSTANCE = new User();

    private final String guestId = UUID.randomUUID().toString().substring(0, 8);

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        UserInfo guest = new UserInfo(guestId, "guest-" + guestId, UUID.randomUUID().toString());
        Platform.getInstance().getLoginNotifier().onSuccess(guest);
    }

    public void logout(Activity activity) {
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
        Log.i(TAG, "setGameRoleInfo: server " + role.getServerID() + " " + role.getServerName()
                + ", role " + role.getGameRoleID() + " " + role.getGameRoleName()
                + ", level " + role.getGameUserLevel() + ", vip " + role.getVipLevel()
                + ", created " + role.getRoleCreateTime() + ", isCreateRole " + isCreateRole);
    }
}
