/*
 * Connects Xiaomi's mediation ad SDK to the shared ad-agent base class and handles a single
 * rewarded-video slot. init reads the channel appId, sets privacy options and starts the mediation
 * SDK. callLoadAd loads a rewarded video into the rewardVideoAd field and sets adReady. callShowAd
 * plays whatever ad that field holds and forwards show, click, reward, close and error events to
 * the game. adReady and rewardVideoAd are the state shared between loading and showing, so a load
 * must have succeeded before a show does anything.
 */
package com.renvitix.sdk.agent;

import com.chillyroomsdk.sdkbridge.ad.BaseAdAgent;
import com.chillyroomsdk.sdkbridge.config.AndroidSdkType;
import com.chillyroomsdk.sdkbridge.config.SdkConfig;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

public class XiaoMiAdAgent extends BaseAdAgent {

    String TAG = "XiaoMiAdAgent";
    /**
     * Set true only by a filled load and cleared by error, complete, close, reward and skip
     * events; callIsAdReady returns it for every placement and ad type.
     */
    boolean adReady;
    boolean personalized = true;
    String appId;
    private String adConfigList;
    /**
     * Only set in onRewardVideoAdLoaded and never set back to null in this class, so after
     * playback adReady is what tells whether the held ad is fresh.
     */
    MMRewardVideoAd rewardVideoAd;
    private final String CANSHOWADTABLE = "CANSHOWADTABLE";

    public XiaoMiAdAgent() {
        // Overwritten by initParams when init runs.
        appId = "123456";
    }

    @Override
    public void callEntryAdScenario(String scenarioId, String adType) {

    }

    @Override
    public void init(String params) {
        // initParams must run before the SDK init below so the channel-configured appId, not the
        // constructor value, is passed in.
        initParams();
        LogUtil.Log(TAG, "adConfigList: " + adConfigList + ";appId = " + appId);
        // Both keys are set to false and handed to GlobalSetting before the mediation SDK starts.
        Map<String, Boolean> map = new HashMap<>();
        map.put("mipaddr", false);
        map.put("wipaddr", false);
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        MiMoNewSdk.init(UnityPlayer.currentActivity.getApplicationContext(), appId, UnityPlayer.currentActivity.getPackageName(),
                new MIMOAdSdkConfig.Builder().setDebug(false).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                LogUtil.Log(TAG, "mediation config init success");
                // Applies the game's last callSetAdPersonalized choice; on until the game turns it off.
                MiMoNewSdk.setPersonalizedAdEnabled(personalized);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtil.Log(TAG, "mediation config init failed");
            }
        });
        // Success is sent without waiting for onSuccess or onFailed, so the game hears success
        // even when mediation config init later fails.
        sendSdkInitSuccess("");
    }

    @Override
    public void callSyncAdConfigs(String adConfigList) {
        super.callSyncAdConfigs(adConfigList);
        // The stored list is read back only by init's log line.
        this.adConfigList = adConfigList;
    }

    @Override
    public void callSetAdPersonalized(boolean isPersonalized) {
        LogUtil.LogError(TAG, "callSetAdPersonalized = " + isPersonalized);
        personalized = isPersonalized;
        // Applied at once as well as stored, so a change made after init takes effect without
        // starting the SDK again.
        MiMoNewSdk.setPersonalizedAdEnabled(isPersonalized);
    }

    @Override
    public void callLoadAllAd(String adTypes) {
        LogUtil.Log(TAG, "|||||||||||||||||||这个是列表" + adTypes);
    }

    @Override
    public void callLoadAd(String placeId, String adType) {
        LogUtil.LogError(TAG, "callLoadAd" + adType);
        // Only placeId is used; adType is just logged, so every ad type is loaded as a rewarded
        // video.
        load(placeId);
    }

    @Override
    public void callShowAd(String placeId, String adType) {
        LogUtil.LogError(TAG, "callShowAd, adtype = " + adType + ",placeId = " + placeId);
        // Neither placeId nor adType is passed on: this plays whichever ad was loaded last,
        // whatever placement asked for it.
        showAd();
    }

    @Override
    public boolean callIsAdReady(String placeId, String adType) {
        return adReady;
    }

    public void load(String upId) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 支持deeplink
        adConfig.imageHeight = 1920; // 单位：像素
        adConfig.imageWidth = 1080; // 单位：像素
        adConfig.viewWidth = 1080; // 单位：像素
        adConfig.viewHeight = 1920; // 单位：像素
        // 激励视频奖励数量
        adConfig.rewardCount = 5; // 给玩家的奖励数量
        LogUtil.LogError(TAG, "upId = " + upId);
        adConfig.setRewardVideoActivity(UnityPlayer.currentActivity); // 设置rewardVideoActivity
        // 创建激励视频广告实例
        MMAdRewardVideo rewardVideoAd = new MMAdRewardVideo(UnityPlayer.currentActivity, upId);
        rewardVideoAd.onCreate();
        rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardAd) {
                // A null ad in the success callback means no fill: adReady is cleared, but an ad
                // stored by an earlier load is kept.
                if (rewardAd != null) {
                    LogUtil.Log(TAG, "广告请求成功");
                    XiaoMiAdAgent.this.rewardVideoAd = rewardAd;
                    adReady = true;
                } else {
                    LogUtil.Log(TAG, "广告请求成功，但无填充");
                    adReady = false;
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // A load error leaves adReady and the stored ad unchanged and sends nothing to the
                // game.
                LogUtil.LogError(TAG, "广告加载失败" + error.toString());
            }
        });
    }

    public void showAd() {
        if (rewardVideoAd == null) {
            LogUtil.LogError(TAG, "播放失败，rewardVideoAd为null");
            return;
        }
        // 设置交互监听
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                LogUtil.Log(TAG, "onAdShown");
                sendAdShow("");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                LogUtil.Log(TAG, "onAdClicked");
                sendAdClick("");
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                LogUtil.Log(TAG, "onAdError");
                adReady = false;
                sendAdFail("");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                adReady = false;
                LogUtil.Log(TAG, "onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                LogUtil.Log(TAG, "onAdClosed");
                adReady = false;
                sendAdClose("");
            }

            @Override
            public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward mmAdReward) {
                LogUtil.Log(TAG, "onAdReward");
                adReady = false;
                sendAdComplete("");
            }

            // A skip is reported to the game as a close, with no reward message.
            @Override
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                adReady = false;
                sendAdClose("");
                LogUtil.Log(TAG, "onAdVideoSkipped");
            }
        });
        // 展示激励视频广告
        rewardVideoAd.showAd(UnityPlayer.currentActivity);
    }

    public void initParams() {
        // Whatever this lookup returns replaces the constructor value, including null.
        appId = SdkConfig.getInstance().preReadChannelParam(UnityPlayer.currentActivity, AndroidSdkType.XiaoMiAd, "appId");
    }
}
