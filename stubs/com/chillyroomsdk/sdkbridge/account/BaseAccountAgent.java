// Replacement for the SDK bridge's account agent base.
package com.chillyroomsdk.sdkbridge.account;

import com.chillyroomsdk.sdkbridge.BaseAgent;

public abstract class BaseAccountAgent extends BaseAgent {

    public abstract void init(String params);

    public abstract void callLogin(String params);

    public abstract void callLogout(String params);

    public abstract void callSwitchUser(String params);

    public abstract void callVisitorBindAccount(String params);

    protected void sendLogin(String payload) {
        send("Login", payload);
    }

    protected void sendLoginFail(String payload) {
        send("LoginFail", payload);
    }

    protected void sendLogout(String payload) {
        send("Logout", payload);
    }
}
