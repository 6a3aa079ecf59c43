// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: told when a rewarded ad grants its reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(r5.b_2 rewardItem);
}
