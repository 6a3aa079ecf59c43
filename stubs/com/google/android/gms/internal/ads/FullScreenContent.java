// Stand-in for the Google Mobile Ads SDK's holder of a full-screen ad's FullScreenContentCallback (E),
// shared by the interstitial, app-open (qd.b) and rewarded (ws.c) stand-ins. Loads and shows report on
// the main thread, as the SDK does: a show reports shown, grants the reward if any, then dismissed.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenContent {
    public FullScreenContentCallback E;

    @SuppressWarnings("unchecked")
    public static void deliver(AdLoadCallback callback, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void show(Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = E;
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
