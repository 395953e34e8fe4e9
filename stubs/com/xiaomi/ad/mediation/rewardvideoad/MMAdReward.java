// Stand-in for Xiaomi's ad mediation SDK: a granted reward.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
