/*
 * Wraps the Google Mobile Ads SDK as one lazily created shared object that shows banner, native,
 * interstitial and rewarded ads. Call init first, because it builds the AdsPref and PrefManager
 * that the load and show methods read for the ad unit ids, the premium flag and the ad switch. Two
 * interstitial slots are filled by loadInterstitialAd and loadInterstitialAd2 and used up by
 * showInterstitialAd and showInterstitialAd2. Those show methods keep the caller's AdCloseListener
 * in a shared field, and the slot callbacks report through that field when the ad closes or fails
 * to show. Rewarded ads follow the same pattern; when none is ready, showRewardedAd falls back to
 * an interstitial loaded on demand, and both paths add one to a stored "CREDIT" count.
 */
package com.cyriza.generator.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyriza.generator.R;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.PrefManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.pq0;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.zp;

import g5.n2_2;
import g5.y2_2;

public class AdmobHelp {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdmobHelp instance = null;
    /**
     * Shared by every show path and overwritten on each show call. Interstitial and rewarded
     * callbacks call it without a null check, so it must be set before any ad from these slots can
     * be dismissed or fail to show.
     */
    public AdCloseListener adCloseListener;
    /**
     * First interstitial slot. Null means no ad is ready; it is cleared on dismissal or show
     * failure and then reloaded.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Second interstitial slot. It is loaded with the same interstitial unit id as the first and
     * used by the show methods only when the first slot is empty.
     */
    private InterstitialAd mInterstitialAd2;
    /**
     * Cleared as soon as the ad appears on screen, so showRewardedAd never shows the same rewarded
     * ad twice.
     */
    private RewardedAd mRewardedAd;

    /**
     * Static call counter for showInterstitialAd that starts at 1. With an interval of 3, the
     * first two calls raise it to 2 and 3 and close right away, and the third call matches, resets
     * it to 1 and tries to show. An interval below 1 never matches, so no interstitial is ever
     * shown that way.
     */
    static int click = 1;
    /**
     * Null until init runs; the load and show methods dereference it directly.
     */
    AdsPref adsPref;
    /**
     * Loader dialog shown during the countdown before an interstitial; each show call replaces it
     * with a new one.
     */
    public Dialog dialog;
    public boolean isReloaded = false;
    /**
     * Length of the loader countdown: 1 second becomes 1 * 1000 = 1000 ms before the first-slot
     * interstitial is shown.
     */
    private int ad_dialog_time_in_second = 1;
    PrefManager prefManager;
    public LinearLayout fbadView;

    /**
     * Replaced with a new AdView on each Load250NativeBanner call.
     */
    public AdView admob_banner250;

    /**
     * Private so that instances come only from getInstance.
     */
    private AdmobHelp() {
    }



    /**
     * Loads a banner of size AdSize.MEDIUM_RECTANGLE into the container only for non-premium users
     * with ads enabled. The container keeps its old content until the banner has loaded.
     */
    public void Load250NativeBanner(final Activity activity, final RelativeLayout relativeLayout) {
        // Premium users, and any user with the ad switch off, get no request at all.
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            admob_banner250 = new AdView(activity);
            admob_banner250.setAdUnitId(adsPref.getAdMobBannerId());
            admob_banner250.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // A fresh request is built on each call; loading is asynchronous and the result
            // arrives through the listener below.
            AdRequest adRequest = new AdRequest.Builder().build();
            admob_banner250.setAdListener(new AdListener() {
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed load is only logged, and the container keeps whatever it showed
                    // before.
                    Log.e("====", "Ab 250 Failed To Load " + adError.toString());
                    Log.e("====", "Ab 250 Failed To Load code : " + adError.getCode());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    // Any exception from swapping views is ignored, for example the banner already
                    // having a parent. If removeAllViews succeeded before the failure, the
                    // container is left empty.
                    try {
                        relativeLayout.removeAllViews();
                        relativeLayout.addView(admob_banner250);
                    } catch (Exception e) {
                    }
                }
            });
            admob_banner250.loadAd(adRequest);
        }
    }

    /**
     * Loads one native ad with the native unit id and inflates ad_unified for it. It fills the
     * layout through populateUnifiedNativeAdView2, which has no media view, and replaces the
     * container's children only after the ad arrives. It does nothing for premium users or when
     * ads are switched off.
     */
    public void LoadNativeAD(final Activity activity, final RelativeLayout relativeLayout) {
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            String ad_native_id = adsPref.getAdMobNativeId();
            AdLoader.Builder builder = new AdLoader.Builder(activity, ad_native_id);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdView adView = (NativeAdView) inflater.inflate(
                            R.layout.ad_unified, null);

                    populateUnifiedNativeAdView2(unifiedNativeAd, adView);

                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            });
            // Video in the native ad starts with sound on.
            VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
            try {
                // Hands the video options to the builder before it is built. A RemoteException
                // here is only logged, and the load goes ahead.
                builder.b.B2(new hj(4, false, -1, false, 1,
                        new y2_2(options), false, 0,
                        0, false, 0));
            } catch (RemoteException e) {
                j5.f0_2.k("Failed to specify native ad options", e);
            }

            // Failures are only logged, so the container keeps its current content when no ad
            // arrives.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                   Log.e("====", "Admob Native AdFailedToLoad ad failed to load: " + adError.getCode());
                }

                @Override
                public void onAdLoaded() {
                }
            });
            // build is called only after forNativeAd, the options and the listener are all set on
            // the builder.
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Same flow as LoadNativeAD, but it inflates native_ads and fills it through
     * populateUnifiedNativeAdView, which also registers a media view.
     */
    public void Load_BIGNativeAD(final Activity activity, final RelativeLayout relativeLayout) {
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            String ad_native_id = adsPref.getAdMobNativeId();
            AdLoader.Builder builder = new AdLoader.Builder(activity, ad_native_id);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ads, null);

                    populateUnifiedNativeAdView(unifiedNativeAd, adView);


                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            });
            VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
            try {
                builder.b.B2(new hj(4, false, -1, false, 1,
                        new y2_2(options), false, 0,
                        0, false, 0));
            } catch (RemoteException e) {
                j5.f0_2.k("Failed to specify native ad options", e);
            }

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("====", "Admob Native AdFailedToLoad ad failed to load: " + adError.getCode());
                }

                @Override
                public void onAdLoaded() {
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Same flow as LoadNativeAD, but it inflates small_native and fills it through
     * populateUnifiedNativeAdView_small. That method also colors the call-to-action button with
     * the stored theme color, so it needs the activity.
     */
    public void Load_MidiumNativeAD(final Activity activity, final RelativeLayout relativeLayout) {
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            String ad_native_id = adsPref.getAdMobNativeId();
            AdLoader.Builder builder = new AdLoader.Builder(activity, ad_native_id);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native, null);

                    populateUnifiedNativeAdView_small(unifiedNativeAd, adView, activity);


                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            });
            VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
            try {
                builder.b.B2(new hj(4, false, -1, false, 1,
                        new y2_2(options), false, 0,
                        0, false, 0));
            } catch (RemoteException e) {
                j5.f0_2.k("Failed to specify native ad options", e);
            }

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("====", "Admob Native AdFailedToLoad ad failed to load: " + adError.getCode());
                }

                @Override
                public void onAdLoaded() {
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Fills the first interstitial slot without checking premium or the ad switch. The callbacks
     * it attaches empty the slot, tell adCloseListener, and start the next load, so the slot
     * refills after each use.
     */
    public void loadInterstitialAd(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adsPref.getAdMobInterstitialId(), adRequest, new AdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(ContentValues.TAG, loadAdError.getMessage());
                // A load failure only empties the slot. No caller waits on a load: the stored
                // close listener belongs to a shown ad, whose own callbacks fire it.
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object ad) {
                // The callback's generic onAdLoaded(Object) receives the loaded ad and passes it
                // on to the typed overload below.
                onAdLoaded((InterstitialAd) ad);
            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The static getter returns the ad just stored on the line above, so the callback
                // is attached to that ad.
                getInterstitialAd(AdmobHelp.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // The slot is cleared before the reload so canShowInterstitialAd reports
                        // false until the new ad arrives.
                        mInterstitialAd = null;
                        adCloseListener.onAdClosed();
                        // Reload uses the context captured at load time, not the one passed to the
                        // show call.
                        loadInterstitialAd(context);
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                        mInterstitialAd = null;
                        adCloseListener.onAdClosed();
                        loadInterstitialAd(context);
                    }

                    public void onAdShowedFullScreenContent() {
                    }
                });
                Log.i(ContentValues.TAG, "onAdLoaded");
            }
        });
    }

    /**
     * Fills the second interstitial slot with the same pattern as loadInterstitialAd. It is
     * started again after each use of the slot, and also right after a second-slot ad is shown.
     */
    public void loadInterstitialAd2(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adsPref.getAdMobInterstitialId(), adRequest, new AdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(ContentValues.TAG, loadAdError.getMessage());
                mInterstitialAd2 = null;
            }

            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((InterstitialAd) ad);
            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd2 = interstitialAd;
                // Attaches the close and failure callbacks to the ad just stored in the second
                // slot.
                getInterstitialAd2(AdmobHelp.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // A load started while this ad was on screen may have filled the slot.
                        if (mInterstitialAd2 == interstitialAd) {
                            mInterstitialAd2 = null;
                        }
                        adCloseListener.onAdClosed();
                        // The next load starts whether or not the slot was cleared above.
                        loadInterstitialAd2(context);
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                        if (mInterstitialAd2 == interstitialAd) {
                            mInterstitialAd2 = null;
                        }
                        adCloseListener.onAdClosed();
                        loadInterstitialAd2(context);
                    }

                    public void onAdShowedFullScreenContent() {
                    }
                });
                Log.i(ContentValues.TAG, "onAdLoaded");
            }
        });
    }

    /**
     * Registers each asset view of the native_ads layout with the NativeAdView, media view
     * included. It then copies each asset in and hides the views whose asset is null. Every id
     * looked up here has to exist in the layout, because the results are cast and dereferenced
     * without null checks.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The media view is registered here so the SDK can place the main image or video in it.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Missing text assets use INVISIBLE so the layout keeps its space, while a missing icon
        // uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        zp icon = ((aq) nativeAd).c;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The star rating comes as a Double and is narrowed to float for RatingBar. For example,
        // 4.5 shows as four and a half stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled, so the SDK binds the ad to
        // a complete view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Same filling rules as populateUnifiedNativeAdView, for the ad_unified layout that has no
     * media view, so no media is registered.
     */
    public void populateUnifiedNativeAdView2(NativeAd nativeAd, NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        zp icon = ((aq) nativeAd).c;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

    }

    /**
     * Fills the small_native layout with media, headline, body, icon and a call-to-action button.
     * The button is colored with the theme color from gettheme_color.
     */
    public void populateUnifiedNativeAdView_small(NativeAd nativeAd, NativeAdView adView, Activity activity) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() == null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            wk videoController = ((aq) nativeAd).a;
            n2_2 mediaContent = null;
            try {
                if (videoController.i() != null)
                    mediaContent = new n2_2(videoController.i());
            } catch (RemoteException e) {
                j5.f0_2.h("", e);
            }
            mediaView.setMediaContent(mediaContent);
        }
        // The media image is stretched to fill the media view.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        Button btn = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(btn);
        // Color.parseColor throws IllegalArgumentException for a stored value it cannot parse,
        // such as a color name it does not know. The default "#0193c9" parses.
        btn.setBackgroundColor(Color.parseColor(gettheme_color(activity)));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);

    }

    /**
     * Loads an interstitial on demand behind a progress dialog and shows it as soon as it arrives.
     * On a load failure it shows a toast, closes the dialog and calls the listener. The context
     * must be an Activity, because it is cast for show and for the rewarded reload.
     */
    public void showInterstitialAd3(final Context context, final AdCloseListener adCloselistener) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading Ad..");
        dialog.show();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses its own local ad, not either stored slot, so the shared slots are left untouched.
        InterstitialAd.load(context, adsPref.getAdMobInterstitialId(), adRequest, new AdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Toast.makeText(context, "Try after some time", Toast.LENGTH_SHORT).show();

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                adCloselistener.onAdClosed();
            }

            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((InterstitialAd) ad);
            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Activity activity = (Activity) context;
                interstitialAd.show(activity);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        // After a dismissal a rewarded ad is requested, so the next showRewardedAd
                        // call may have one ready instead of falling back here.
                        reloadRewardedAd(AdmobHelp.this, (Activity) context);
                        adCloselistener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A show failure only ends the flow; nothing is reloaded and no credit is
                        // added.
                        adCloselistener.onAdClosed();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // The credit is added when the ad appears, not on dismissal. The rewarded
                        // path adds its credit on dismissal instead.
                        PrefManager prefManager = new PrefManager(context);
                        prefManager.setInt("CREDIT", prefManager.getInt("CREDIT") + 1);
                    }
                });
            }
        });
    }

    public void getdata(Context context) {
    }

    /**
     * Must run before any other method, because it creates the preference helpers they read. The
     * SDK start-up result is ignored, so loads may be requested before initialization completes.
     */
    public void init(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adsPref = new AdsPref(context);
        prefManager = new PrefManager(context);
    }

    /**
     * Shows an interstitial on every Nth call, where N is the interval from AdsPref, counted by
     * the static click field. Premium users, the ad switch being off, and calls that do not match
     * the interval all call the listener at once. The first slot is shown after a one-second
     * loader dialog; if it is empty, the second slot is shown directly; if both are empty, the
     * listener is called. The context must be an Activity.
     */
    public void showInterstitialAd(final Context context, final AdCloseListener adCloselistener) {
        if (prefManager.getIsPremium() || !adsPref.getAdStatus()) {
            adCloselistener.onAdClosed();
            return;
        }
        if (adsPref.getInterstitialAdInterval() == click) {
            click = 1;
            if (canShowInterstitialAd()) {
                // The listener is kept in a field because the callbacks registered in
                // loadInterstitialAd and loadInterstitialAd2 report dismissal and show failure
                // through this field, not through the argument.
                adCloseListener = adCloselistener;
                // The dialog cannot be cancelled, so the user waits out the countdown before the
                // ad appears.
                dialog = new Dialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.loader, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();

                // Runs for 1000 ms with 100 ms ticks that do nothing; only onFinish acts.
                new CountDownTimer(ad_dialog_time_in_second * 1000, 100) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        dialog.dismiss();
                        Activity activity = (Activity) context;
                        // The slot is read again when the timer ends, after the dialog closes.
                        getInterstitialAd(AdmobHelp.this).show(activity);
                    }
                }.start();
            } else {
                // Set before showing the second slot, because that slot's callbacks report through
                // this field.
                adCloseListener = adCloselistener;
                if (canShowInterstitialAd2()) {
                    mInterstitialAd2.show((Activity) context);

                    // Both loads start right after the second-slot ad is shown. The first slot was
                    // empty on this path, and the second-slot load may finish while the ad is
                    // still on screen.
                    loadInterstitialAd(context);
                    loadInterstitialAd2(context);
                } else
                    adCloselistener.onAdClosed();
            }
        } else {
            click++;
            adCloselistener.onAdClosed();
        }
    }

    /**
     * Same as the matching branch of showInterstitialAd, but without the click counter, so every
     * call tries to show an interstitial.
     */
    public void showInterstitialAd2(final Context context, final AdCloseListener adCloseListener) {
        if (prefManager.getIsPremium() || !adsPref.getAdStatus()) {
            adCloseListener.onAdClosed();
            return;
        }

        if (canShowInterstitialAd()) {
            this.adCloseListener = adCloseListener;
            dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.loader, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();

            new CountDownTimer(ad_dialog_time_in_second * 1000, 100) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    dialog.dismiss();
                    Activity activity = (Activity) context;
                    getInterstitialAd(AdmobHelp.this).show(activity);
                }
            }.start();
        } else {
            this.adCloseListener = adCloseListener;
            if (canShowInterstitialAd2()) {
                mInterstitialAd2.show((Activity) context);

                loadInterstitialAd(context);
                loadInterstitialAd2(context);
            } else
                adCloseListener.onAdClosed();
        }

    }

    /**
     * Only checks that an ad is stored; how long it has been stored is not checked.
     */
    private boolean canShowInterstitialAd() {
        return (mInterstitialAd != null);
    }

    private boolean canShowInterstitialAd2() {
        return (mInterstitialAd2 != null);
    }

    /**
     * Thin entry point that shows a rewarded ad, or the fallback interstitial when none is loaded.
     */
    public void Reword_AD(Activity activity, AdCloseListener adCloseListener) {
        showRewardedAd(activity, adCloseListener);
    }

    /**
     * Starts a rewarded ad load so that a later showRewardedAd call can find one in mRewardedAd.
     */
    public void VideoAdclass(final Activity activity) {

        loadRewardedAd(activity);
    }

    /**
     * Requests a rewarded ad and stores it in mRewardedAd with callbacks that add one credit on
     * dismissal and then load the next ad. If the load fails, the slot is cleared and a new
     * request starts right away. The activity is captured for those later credits and reloads.
     */
    private void loadRewardedAd(final Activity activity) {


        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adsPref.getAdMobRewardId(), adRequest, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((RewardedAd) ad);
            }

            public void onAdLoaded(RewardedAd rewardedAd) {
                // The rewarded ad is stored and read back through the static helpers, so the
                // callbacks are attached to the stored object.
                setRewardedAd(AdmobHelp.this, rewardedAd);
                RewardedAd rewardedAd1 = getRewardedAd(AdmobHelp.this);
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The credit is added on any dismissal, whether or not the reward callback
                        // ran.
                        PrefManager prefManager = new PrefManager(activity);
                        prefManager.setInt("CREDIT", prefManager.getInt("CREDIT") + 1);
                        adCloseListener.onAdClosed();
                        reloadRewardedAd(AdmobHelp.this, activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The ad that cannot show is dropped, the caller goes on without the
                        // credit that a dismissal adds, and the next rewarded ad is requested.
                        setRewardedAd(AdmobHelp.this, null);
                        adCloseListener.onAdClosed();
                        reloadRewardedAd(AdmobHelp.this, activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared while the ad is on screen; a new one is requested only after it
                        // is dismissed or fails.
                        setRewardedAd(AdmobHelp.this, null);
                    }
                };
                ((ws) rewardedAd1).c.E = fullScreenContentCallback;
            }

            public void onAdFailedToLoad(LoadAdError adError) {

                // Each failure starts a new request immediately, with no delay between attempts.
                reloadRewardedAd(AdmobHelp.this, activity);
                setRewardedAd(AdmobHelp.this, null);

            }
        });

    }

    /**
     * Shows the stored rewarded ad when ads are switched on; if none is loaded, it falls back to
     * showInterstitialAd3 with the same listener. A reward triggers another rewarded load through
     * onRewardEarned.
     */
    public void showRewardedAd(Activity activity, AdCloseListener adCloselistener) {
        if (adsPref.getAdStatus()) {
            if (mRewardedAd != null) {
                // Set before show because the dismissal and failure callbacks from loadRewardedAd
                // report through this field.
                adCloseListener = adCloselistener;
                mRewardedAd.show(activity, rewardItem -> onRewardEarned(activity, rewardItem));
            } else {

                showInterstitialAd3(activity, adCloselistener);
            }
        }
    }

    /**
     * Lazy singleton: the first call creates the instance and later calls return the same one.
     */
    public static AdmobHelp getInstance() {
        if (instance == null) {
            instance = new AdmobHelp();
        }
        return instance;
    }

    /**
     * Static wrapper used by callbacks that pass AdmobHelp.this to start a new rewarded load.
     */
    public static void reloadRewardedAd(AdmobHelp instance, Activity activity) {
        instance.loadRewardedAd(activity);
    }

    /**
     * Returns the rewarded slot as it is now, or null when nothing is loaded.
     */
    public static RewardedAd getRewardedAd(AdmobHelp instance) {
        return instance.mRewardedAd;
    }

    /**
     * Returns the first interstitial slot as it is now, or null when empty.
     */
    public static InterstitialAd getInterstitialAd(AdmobHelp instance) {
        return instance.mInterstitialAd;
    }

    /**
     * Returns the second interstitial slot as it is now, or null when empty.
     */
    public static InterstitialAd getInterstitialAd2(AdmobHelp instance) {
        return instance.mInterstitialAd2;
    }

    /**
     * Forwards to onRewardEarned, which starts the next rewarded load.
     */
    public static void handleRewardedAdShow(AdmobHelp instance, Activity activity, pq0 rewardItem) {
        instance.onRewardEarned(activity, rewardItem);
    }

    /**
     * Passing null empties the rewarded slot, which sends showRewardedAd to the interstitial
     * fallback.
     */
    public static void setRewardedAd(AdmobHelp instance, RewardedAd rewardedAd) {
        instance.mRewardedAd = rewardedAd;
    }

    // Loads the next rewarded ad once the user has earned the reward.
    private void onRewardEarned(Activity activity, RewardItem rewardItem) {
        loadRewardedAd(activity);
    }

    /**
     * Replaces the first slot directly. Callbacks are attached only to ads stored through
     * loadInterstitialAd.
     */
    public static void setInterstitialAd(AdmobHelp instance, InterstitialAd interstitialAd) {
        instance.mInterstitialAd = interstitialAd;
    }

    /**
     * Replaces the second slot directly; the same rule about callbacks applies as for the first
     * slot.
     */
    public static void setInterstitialAd2(AdmobHelp instance, InterstitialAd interstitialAd2) {
        instance.mInterstitialAd2 = interstitialAd2;
    }

    /**
     * Reads "color" from the private "THEME_COLOR" preferences and falls back to "#0193c9" when
     * the key is missing. Any exception, such as a non-string value stored under that key, also
     * returns "#0193c9".
     */
    public static String gettheme_color(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("THEME_COLOR", Context.MODE_PRIVATE);
            return sharedPreferences.getString("color", "#0193c9");
        } catch (Exception ex) {
            return "#0193c9";
        }
    }

    /**
     * Callback that ends an ad flow, called whether or not an ad was actually shown.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface MyListener {
        void callback(String result);

        void callback2(String result);

    }
}
