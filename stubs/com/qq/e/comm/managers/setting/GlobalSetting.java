// Stand-in for GDT's ad SDK settings: the privacy consent map is only logged.
package com.qq.e.comm.managers.setting;

import android.util.Log;

import java.util.Map;

public class GlobalSetting {

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> map) {
        Log.i("GlobalSetting", "setAgreeReadPrivacyInfo " + map);
    }
}
