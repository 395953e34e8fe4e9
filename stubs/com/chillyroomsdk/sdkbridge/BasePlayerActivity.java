// Replacement for the SDK bridge's game activity: it passes its lifecycle events on to the agents' callbacks.
package com.chillyroomsdk.sdkbridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class BasePlayerActivity extends Activity {

    public static class UserInfo {
        public String UserId;
    }

    /** Filled by the game after its login. */
    public static UserInfo userInfo = new UserInfo();
    public static boolean canShowExitDialog;
    static final List<LifeCycleCallback> callbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (LifeCycleCallback callback : callbacks) callback.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (LifeCycleCallback callback : callbacks) callback.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (LifeCycleCallback callback : callbacks) callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifeCycleCallback callback : callbacks) callback.onActivityResult(requestCode, resultCode, data);
    }
}
