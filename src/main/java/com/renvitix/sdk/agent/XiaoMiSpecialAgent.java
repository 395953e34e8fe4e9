/*
 * Hooks the Xiaomi exit prompt into the shared special-agent base class. init turns on the game's
 * exit-dialog flag and reports success. callShowExitDialog shows Xiaomi's exit prompt and kills
 * the process when it returns code 10001.
 */
package com.renvitix.sdk.agent;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.chillyroomsdk.sdkbridge.report.BaseSpecialAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

public class XiaoMiSpecialAgent extends BaseSpecialAgent {

    @Override
    public void init(String params) {
        LogUtil.Log("test", "initSpecial");
        BasePlayerActivity.canShowExitDialog = true;
        sendSdkInitSuccess("");
    }

    @Override
    public void callShowExitDialog() {
        super.callShowExitDialog();
        MiCommplatform.getInstance().miAppExit(UnityPlayer.currentActivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    // Any other code leaves the app running.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });

    }

}
