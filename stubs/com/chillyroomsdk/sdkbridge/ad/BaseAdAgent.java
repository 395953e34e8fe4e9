// Replacement for the SDK bridge's ad agent base.
package com.chillyroomsdk.sdkbridge.ad;

import com.chillyroomsdk.sdkbridge.BaseAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;

public abstract class BaseAdAgent extends BaseAgent {

    public abstract void init(String params);

    public abstract void callEntryAdScenario(String scenarioId, String adType);

    public void callSyncAdConfigs(String adConfigList) {
        LogUtil.Log("BaseAdAgent", "callSyncAdConfigs: " + adConfigList);
    }

    public abstract void callSetAdPersonalized(boolean isPersonalized);

    public abstract void callLoadAllAd(String adTypes);

    public abstract void callLoadAd(String placeId, String adType);

    public abstract void callShowAd(String placeId, String adType);

    public abstract boolean callIsAdReady(String placeId, String adType);

    protected void sendAdShow(String payload) {
        send("AdShow", payload);
    }

    protected void sendAdClick(String payload) {
        send("AdClick", payload);
    }

    protected void sendAdFail(String payload) {
        send("AdFail", payload);
    }

    protected void sendAdClose(String payload) {
        send("AdClose", payload);
    }

    protected void sendAdComplete(String payload) {
        send("AdComplete", payload);
    }
}
