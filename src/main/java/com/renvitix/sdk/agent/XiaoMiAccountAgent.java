/*
 * Connects the Xiaomi game-center account SDK to the shared account-agent base class so the Unity
 * game can log in and out. init reports user agreement to the Xiaomi platform for the current
 * Unity activity and then tells the game that initialisation succeeded. callLogin starts the
 * Xiaomi login flow and turns its result code into a login or login-failure message through the
 * base class's send methods. The lifecycle callback hands each event to the base implementation
 * and logs it.
 */
package com.renvitix.sdk.agent;

import android.content.Intent;
import android.content.res.Configuration;

import com.chillyroomsdk.sdkbridge.LifeCycleCallback;
import com.chillyroomsdk.sdkbridge.account.BaseAccountAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class XiaoMiAccountAgent extends BaseAccountAgent {

    String uid;
    String token;
    boolean isLogin;
    boolean isNewToken;

    @Override
    public void init(String params) {
        LogUtil.Log("test", "AccountInit");
        // The agreement call runs before success is sent, so the game only hears about init after
        // the platform has been told.
        MiCommplatform.getInstance().onUserAgreed(UnityPlayer.currentActivity);
        sendSdkInitSuccess("");
    }

    @Override
    public void callLogin(String params) {
        LogUtil.Log("test", "callLogin" + params);

        MiCommplatform.getInstance().miLogin(UnityPlayer.currentActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // The result code picks the message the game gets: 0 sends the account info as
                // JSON, -18006 sends nothing at all, and every other code sends a login failure
                // with an empty payload.
                switch (code) {
                    case -18006:
                        break;
                    case 0:
                        // Gson writes MiAccountInfo's fields under their Java field names, so the
                        // game side must parse those names.
                        Gson gson = new Gson();
                        String res = gson.toJson(miAccountInfo);
                        sendLogin(res);
                        break;
                    default:
                        sendLoginFail("");
                        break;
                }
            }
        });
    }

    @Override
    public void callLogout(String params) {
        LogUtil.Log("test", "callLogout");
        // Logout only informs the game; nothing is sent to the Xiaomi platform here.
        sendLogout("");
    }

    @Override
    public void callSwitchUser(String params) {
        LogUtil.Log("test", "callSwitchUser");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void callVisitorBindAccount(String params) {
        LogUtil.Log("test", "callVisitorBindAccount");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected LifeCycleCallback getLifeCycleCallback() {
        // Three overrides call the base implementation before logging; onNewIntent only logs.
        return new LifeCycleCallback() {
            @Override
            public void onNewIntent(Intent intent) {
                LogUtil.Log("test", "onNewIntent: ");

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                LogUtil.Log("test", "onConfigurationChanged: ");

            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                LogUtil.Log("test", "onRequestPermissionsResult: ");

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                LogUtil.Log("test", "onActivityResult: ");

            }
        };
    }
}
