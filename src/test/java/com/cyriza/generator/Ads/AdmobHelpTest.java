/*
 * Tests AdmobHelp's banner, native, interstitial and rewarded flows under Robolectric, with ads
 * on, an interstitial interval of 2 and serving on, as set in setUp. Each test loads an ad, idles
 * the main looper 2 s so the ad callbacks run, and then checks three things: the container's
 * children, the helper's cached ad objects, and closed, which the listener increments.
 */
package com.cyriza.generator.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyriza.generator.Activity.MaintanceActivity;
import com.cyriza.generator.R;
import com.cyriza.generator.TestSupport;
import com.cyriza.generator.Utils.PrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ws;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdmobHelpTest {
    private Activity activity;
    private AdmobHelp helper;
    private RelativeLayout container;
    /**
     * Counts listener calls; each show path is expected to call it exactly once.
     */
    private int closed;
    private final AdmobHelp.AdCloseListener listener = () -> closed++;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = Robolectric.buildActivity(MaintanceActivity.class).setup().get();
        // Ads on, interstitial interval 2, serving on, face maintenance off.
        TestSupport.ads(activity, true, 2, true, false);
        helper = AdmobHelp.getInstance();
        container = new RelativeLayout(activity);
        // A placeholder child, so the tests can tell the ad replaced the existing content rather
        // than being appended.
        container.addView(new View(activity));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void bannerReplacesTheContainersContent() {
        helper.Load250NativeBanner(activity, container);
        idle();
        assertEquals(1, container.getChildCount());
        // A single child that is the helper's banner view means the placeholder was removed.
        assertSame(helper.admob_banner250, container.getChildAt(0));
    }

    @Test
    public void nativeAdIsBoundIntoTheContainer() {
        helper.LoadNativeAD(activity, container);
        idle();
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        TextView headline = adView.findViewById(R.id.ad_headline);
        // The headline must be registered with the NativeAdView as well as filled with text.
        assertSame(headline, adView.getHeadlineView());
        assertFalse(headline.getText().toString().isEmpty());
    }

    @Test
    public void interstitialShowsEveryIntervalCallsAndCallsTheListenerWhenDismissed() {
        helper.loadInterstitialAd(activity);
        idle();
        Object ad = AdmobHelp.getInterstitialAd(helper);
        assertNotNull(ad);
        helper.showInterstitialAd(activity, listener); // the first of an interval of 2: no ad
        assertEquals(1, closed);
        idle();
        // Not shown, so the loaded ad is kept for the next call.
        assertSame(ad, AdmobHelp.getInterstitialAd(helper));
        helper.showInterstitialAd(activity, listener);
        // This call shows the ad. The listener waits for the dismissal, which comes when the
        // looper runs.
        assertEquals(1, closed);
        idle();
        assertEquals(2, closed);
        // After dismissal, a newly loaded interstitial replaces the shown one.
        assertNotSame(ad, AdmobHelp.getInterstitialAd(helper));
    }

    @Test
    public void premiumUserSkipsTheInterstitial() {
        // A premium user gets the listener called at once, and the cached ad stays unused.
        new PrefManager(activity).setIsPremium(true);
        helper.loadInterstitialAd(activity);
        idle();
        Object ad = AdmobHelp.getInterstitialAd(helper);
        helper.showInterstitialAd(activity, listener);
        assertEquals(1, closed);
        idle();
        assertSame(ad, AdmobHelp.getInterstitialAd(helper));
    }

    /** Saves an interstitial ad unit id, as the ads config does. */
    private void interstitialId(String id) {
        activity.getSharedPreferences("com.cyriza.generator.ads", 0).edit().putString("ADMOB_INTERSTITIAL_ID", id).commit();
    }

    @Test
    public void aFailedInterstitialLoadLeavesTheCloseListenerToTheShownAd() {
        // An empty unit id makes the load fail.
        interstitialId("");
        helper.loadInterstitialAd2(activity); // a preload, before any show
        idle();
        assertNull(AdmobHelp.getInterstitialAd2(helper));

        interstitialId("interstitial");
        // Loads with a valid id, then clears the id so the reload after the show fails.
        helper.loadInterstitialAd(activity);
        idle();
        interstitialId("");
        helper.showInterstitialAd(activity, listener);
        helper.showInterstitialAd(activity, listener); // the second of an interval of 2
        idle(); // shown, dismissed, and the reload fails
        // Two calls, one for the skip and one for the dismissal. The failed preload neither called
        // the listener nor kept it from the shown ad.
        assertEquals(2, closed);
        assertNull(AdmobHelp.getInterstitialAd(helper));
    }

    @Test
    public void aRewardedAdThatFailsToShowCallsTheListenerAndIsDropped() {
        helper.VideoAdclass(activity);
        idle();
        ws ad = (ws) AdmobHelp.getRewardedAd(helper);
        helper.showRewardedAd(activity, listener);
        ad.c.E.onAdFailedToShowFullScreenContent(new AdError(0, "Internal error.", "com.google.android.gms.ads")); // the SDK reports that it cannot show
        assertEquals(1, closed);
        assertNotSame(ad, AdmobHelp.getRewardedAd(helper));
    }

    @Test
    public void rewardedAdAddsACreditAndCallsTheListener() {
        PrefManager prefManager = new PrefManager(activity);
        // Baseline read first, since the check is relative.
        int credit = prefManager.getInt("CREDIT");
        helper.VideoAdclass(activity);
        idle();
        helper.showRewardedAd(activity, listener);
        // Nothing yet: the reward and close come only when the looper runs the ad's callbacks.
        assertEquals(0, closed);
        idle();
        assertEquals(1, closed);
        // Each rewarded view adds exactly one credit.
        assertEquals(credit + 1, prefManager.getInt("CREDIT"));
    }
}
