// Stand-in for Xiaomi's ad mediation service: init succeeds for any appId that is given.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    private static final String TAG = "MiMoNewSdk";

    /**
     * Answers at once from appId alone; the real init fetches its config online.
     */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i(TAG, "init appId=" + appId + " appName=" + appName);
        if (appId == null || appId.isEmpty()) {
            listener.onFailed(-1);
        } else {
            listener.onSuccess();
        }
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        Log.i(TAG, "personalized ads " + enabled);
    }
}
