// Replacement for the SDK bridge's agent base: registers an agent's lifecycle callback and hands its events to the game.
package com.chillyroomsdk.sdkbridge;

import com.unity3d.player.UnityPlayer;

public abstract class BaseAgent {

    protected BaseAgent() {
        LifeCycleCallback callback = getLifeCycleCallback();
        if (callback != null) BasePlayerActivity.callbacks.add(callback);
    }

    protected LifeCycleCallback getLifeCycleCallback() {
        return null;
    }

    protected void send(String event, String payload) {
        UnityPlayer.UnitySendMessage("SdkBridge", event, payload);
    }

    protected void sendSdkInitSuccess(String payload) {
        send("SdkInitSuccess", payload);
    }

    protected void runOnUiThread(Runnable runnable) {
        UnityPlayer.currentActivity.runOnUiThread(runnable);
    }
}
