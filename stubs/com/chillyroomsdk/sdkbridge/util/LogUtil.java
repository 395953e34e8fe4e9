// Replacement for the SDK bridge's log helper: writes to Android's log.
package com.chillyroomsdk.sdkbridge.util;

import android.util.Log;

public class LogUtil {

    public static void Log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void LogError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
