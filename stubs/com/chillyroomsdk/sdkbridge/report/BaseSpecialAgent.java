// Replacement for the SDK bridge's special agent base.
package com.chillyroomsdk.sdkbridge.report;

import com.chillyroomsdk.sdkbridge.BaseAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;

public abstract class BaseSpecialAgent extends BaseAgent {

    public abstract void init(String params);

    public void callShowExitDialog() {
        LogUtil.Log("BaseSpecialAgent", "callShowExitDialog");
    }
}
