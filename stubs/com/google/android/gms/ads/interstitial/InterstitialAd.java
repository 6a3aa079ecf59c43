// Stand-in for Google Mobile Ads' InterstitialAd: a load succeeds with a plain ad, but fails as an
// invalid request without an ad unit id; a show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.FullScreenContent;

public class InterstitialAd {
    private final FullScreenContent content = new FullScreenContent();

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        if ("".equals(adUnitId)) {
            LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", "com.google.android.gms.ads");
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
            return;
        }
        FullScreenContent.deliver(callback, new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        content.E = callback;
    }

    public void show(Activity activity) {
        content.show(null);
    }
}
