// Stand-in for Google Mobile Ads' RewardedAd: a load succeeds with a plain ad (ws).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.FullScreenContent;
import com.google.android.gms.internal.ads.ws;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        FullScreenContent.deliver(callback, new ws());
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
