// Stand-in for the channel SDK's platform, which is not rebuilt here: it keeps the game's
// notifiers, through which the other stand-ins answer.
package com.bokixiaomi;

import android.util.Log;

import com.bokixiaomi.notifier.ExitNotifier;
import com.bokixiaomi.notifier.InitNotifier;
import com.bokixiaomi.notifier.LoginNotifier;
import com.bokixiaomi.notifier.LogoutNotifier;
import com.bokixiaomi.notifier.PayNotifier;
import com.bokixiaomi.notifier.SwitchAccountNotifier;

/**
 * Holds the notifiers through which the Sdk, User and Payment classes answer; each getter gives
 * null until its setter runs, so set notifiers before those calls; setters return this for
 * chaining.
 */
public class Platform {
    private static final Platform INSTANCE = new Platform();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return INSTANCE;
    }

    public void setIsLandScape(boolean isLandScape) {
        Log.d("Platform", "setIsLandScape: " + isLandScape);
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public Platform setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
        return this;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public Platform setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
        return this;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public Platform setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
        return this;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
        return this;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public Platform setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
        return this;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    public Platform setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
        return this;
    }
}
