// Stand-in for the Google Mobile Ads SDK's RewardedAd implementation; c holds its content callback.
// A show reports shown, grants its reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class ws extends RewardedAd {
    public final FullScreenContent c = new FullScreenContent();

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        c.show(() -> listener.onUserEarnedReward(new pq0()));
    }
}
