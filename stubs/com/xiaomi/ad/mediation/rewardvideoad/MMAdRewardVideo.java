// Stand-in for Xiaomi's ad mediation service: a rewarded-video slot that fills any placement that is named.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {

    private final String upId;

    public MMAdRewardVideo(Context context, String upId) {
        this.upId = upId;
    }

    public void onCreate() {
    }

    /**
     * Fills any named placement at once; the real SDK fetches ads over the network.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (upId == null || upId.isEmpty()) {
            listener.onRewardVideoAdLoadError(new MMAdError(-1, "no placement"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd rewardAd);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
