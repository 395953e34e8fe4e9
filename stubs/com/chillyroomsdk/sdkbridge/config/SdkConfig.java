// Replacement for the SDK bridge's config: a channel parameter is the app's string meta-data named TYPE_KEY.
package com.chillyroomsdk.sdkbridge.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SdkConfig {

    private static final SdkConfig instance = new SdkConfig();

    public static SdkConfig getInstance() {
        return instance;
    }

    public String preReadChannelParam(Context context, AndroidSdkType type, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(type + "_" + key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
