package com.cyriza.generator.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.qd;

/**
 * App-open ads: created by MyApplication when the app-open preference is on. It loads an app-open ad
 * while ads are on and shows it when the app comes back to the front (the first of its activities
 * started); after the ad is dismissed the next one is loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final AdsPref adsPref;
    AppOpenAd appOpenAd;
    private int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        adsPref = new AdsPref(application);
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    private void loadAd() {
        if (!adsPref.getAdStatus()) {
            return;
        }
        AppOpenAd.load(application, adsPref.getAdMobAppOpenAdId(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && appOpenAd != null) {
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ((qd) ad).b.E = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadAd();
                }
            };
            ad.show(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
