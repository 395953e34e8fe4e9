// Stand-in for Xiaomi's ad mediation SDK: what an ad request asks for.
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;

    public void setRewardVideoActivity(Activity activity) {
    }
}
