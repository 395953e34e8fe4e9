// Replacement for the SDK bridge's lifecycle callback: the game activity's events that an agent may follow; empty here.
package com.chillyroomsdk.sdkbridge;

import android.content.Intent;
import android.content.res.Configuration;

public class LifeCycleCallback {

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
