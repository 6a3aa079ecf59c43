package com.cyriza.generator.Ads;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.pq0;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.zp;

import g5.n2_2;
import g5.y2_2;

import i3.l_2;

import k5.a_2;
import k5.b_2;

import r5.c_2;

import z4.d_2;
import z4.e_2;
import z4.f_2;
import z4.g_2;
import z4.h_2;
import z4.j_2;
import z4.m_2;
import z4.n_2;

public class AdmobHelp {
    private static com.cyriza.generator.Ads.AdmobHelp instance = null;
    public AdCloseListener adCloseListener;
    private a_2 mInterstitialAd;
    private a_2 mInterstitialAd2;
    private c_2 mRewardedAd;

    static int click = 1;
    AdsPref adsPref;
    public Dialog dialog;
    public boolean isReloaded = false;
    private int ad_dialog_time_in_second = 1;
    PrefManager prefManager;
    public LinearLayout fbadView;

    public j_2 admob_banner250;

    private AdmobHelp() {
    }



    /**
     * Loads a banner of size h_2.h into the container only for non-premium users with ads enabled.
     * The container keeps its old content until the banner has loaded.
     */
    public void Load250NativeBanner(final Activity activity, final RelativeLayout relativeLayout) {
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            admob_banner250 = new j_2(activity);
            admob_banner250.setAdUnitId(adsPref.getAdMobBannerId());
            admob_banner250.setAdSize(h_2.h);
            f_2 adRequest = new f_2();
            g_2 adRequest2 = new g_2(adRequest);
            admob_banner250.setAdListener(new z4.c_2() {
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(n_2 adError) {
                    Log.e("====", "Ab 250 Failed To Load " + adError.toString());
                    Log.e("====", "Ab 250 Failed To Load code : " + adError.a);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    try {
                        // Existing children are removed so repeated loads replace the banner
                        // instead of stacking. Any exception while attaching is swallowed.
                        relativeLayout.removeAllViews();
                        relativeLayout.addView(admob_banner250);
                    } catch (Exception e) {
                    }
                }
            });
            admob_banner250.a(adRequest2);
        }
    }

    /**
     * Loads one native ad for non-premium users with ads enabled and renders it with the
     * ad_unified layout. The container is replaced only on success, and failures are only logged.
     */
    public void LoadNativeAD(final Activity activity, final RelativeLayout relativeLayout) {
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            String ad_native_id = adsPref.getAdMobNativeId();
            d_2 builder = new d_2(activity, ad_native_id);
            builder.b(new o5.b_2() {
                @Override
                public void onNativeAdLoaded(o5.c_2 unifiedNativeAd) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdView adView = (NativeAdView) inflater.inflate(
                            R.layout.ad_unified, null);

                    populateUnifiedNativeAdView2(unifiedNativeAd, adView);

                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            });
            l_2 videoOptionsBuilder = new l_2();
            videoOptionsBuilder.a = false;
            l_2 options = new l_2(videoOptionsBuilder);
            try {
                builder.b.B2(new hj(4, false, -1, false, 1,
                        new y2_2(options), false, 0,
                        0, false, 0));
            } catch (RemoteException e) {
                // If the options cannot be set, the error is logged and the request is still sent.
                j5.f0_2.k("Failed to specify native ad options", e);
            }

            builder.c(new z4.c_2() {
                @Override
                public void onAdFailedToLoad(n_2 adError) {
                   Log.e("====", "Admob Native AdFailedToLoad ad failed to load: " + adError.a);
                }

                @Override
                public void onAdLoaded() {
                }
            });
            e_2 adLoader = builder.a();
            f_2 adRequest = new f_2();
            adLoader.a(new g_2(adRequest));
        }
    }

    /**
     * Same flow as LoadNativeAD but renders with the native_ads layout.
     */
    public void Load_BIGNativeAD(final Activity activity, final RelativeLayout relativeLayout) {
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            String ad_native_id = adsPref.getAdMobNativeId();
            d_2 builder = new d_2(activity, ad_native_id);
            builder.b(new o5.b_2() {
                @Override
                public void onNativeAdLoaded(o5.c_2 unifiedNativeAd) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ads, null);

                    populateUnifiedNativeAdView(unifiedNativeAd, adView);


                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            });
            l_2 videoOptionsBuilder = new l_2();
            videoOptionsBuilder.a = false;
            l_2 options = new l_2(videoOptionsBuilder);
            try {
                builder.b.B2(new hj(4, false, -1, false, 1,
                        new y2_2(options), false, 0,
                        0, false, 0));
            } catch (RemoteException e) {
                j5.f0_2.k("Failed to specify native ad options", e);
            }

            builder.c(new z4.c_2() {
                @Override
                public void onAdFailedToLoad(n_2 adError) {
                    Log.e("====", "Admob Native AdFailedToLoad ad failed to load: " + adError.a);
                }

                @Override
                public void onAdLoaded() {
                }
            });
            e_2 adLoader = builder.a();
            f_2 adRequest = new f_2();
            adLoader.a(new g_2(adRequest));
        }
    }

    /**
     * Same flow as LoadNativeAD but renders with the small_native layout and the theme-colored
     * button.
     */
    public void Load_MidiumNativeAD(final Activity activity, final RelativeLayout relativeLayout) {
        if (!prefManager.getIsPremium() && adsPref.getAdStatus()) {
            String ad_native_id = adsPref.getAdMobNativeId();
            d_2 builder = new d_2(activity, ad_native_id);
            builder.b(new o5.b_2() {
                @Override
                public void onNativeAdLoaded(o5.c_2 unifiedNativeAd) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native, null);

                    populateUnifiedNativeAdView_small(unifiedNativeAd, adView, activity);


                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            });
            l_2 videoOptionsBuilder = new l_2();
            videoOptionsBuilder.a = false;
            l_2 options = new l_2(videoOptionsBuilder);
            try {
                builder.b.B2(new hj(4, false, -1, false, 1,
                        new y2_2(options), false, 0,
                        0, false, 0));
            } catch (RemoteException e) {
                j5.f0_2.k("Failed to specify native ad options", e);
            }

            builder.c(new z4.c_2() {
                @Override
                public void onAdFailedToLoad(n_2 adError) {
                    Log.e("====", "Admob Native AdFailedToLoad ad failed to load: " + adError.a);
                }

                @Override
                public void onAdLoaded() {
                }
            });
            e_2 adLoader = builder.a();
            f_2 adRequest = new f_2();
            adLoader.a(new g_2(adRequest));
        }
    }

    public void loadInterstitialAd(final Context context) {
        f_2 adRequest = new f_2();
        g_2 adRequest2 = new g_2(adRequest);
        a_2.a(context, adsPref.getAdMobInterstitialId(), adRequest2, new b_2() {
            public void onAdFailedToLoad(n_2 loadAdError) {
                Log.i(ContentValues.TAG, loadAdError.b);
                // A load failure only empties the slot. No caller waits on a load: the stored
                // close listener belongs to a shown ad, whose own callbacks fire it.
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((a_2) ad);
            }

            public void onAdLoaded(a_2 interstitialAd) {
                mInterstitialAd = interstitialAd;
                getInterstitialAd(AdmobHelp.this).b(new m_2() {
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // The slot is cleared before the reload so canShowInterstitialAd reports
                        // false until the new ad arrives. Otherwise the dismissed ad would be
                        // offered again.
                        mInterstitialAd = null;
                        adCloseListener.onAdClosed();
                        loadInterstitialAd(context);
                    }

                    public void onAdFailedToShowFullScreenContent(z4.a_2 adError) {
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

    public void loadInterstitialAd2(final Context context) {
        f_2 adRequest = new f_2();
        g_2 adRequest2 = new g_2(adRequest);
        // Both slots request the same interstitial unit id and are loaded and cleared
        // independently.
        a_2.a(context, adsPref.getAdMobInterstitialId(), adRequest2, new b_2() {
            public void onAdFailedToLoad(n_2 loadAdError) {
                Log.i(ContentValues.TAG, loadAdError.b);
                mInterstitialAd2 = null;
            }

            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((a_2) ad);
            }

            public void onAdLoaded(a_2 interstitialAd) {
                mInterstitialAd2 = interstitialAd;
                getInterstitialAd2(AdmobHelp.this).b(new m_2() {
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // A load started while this ad was on screen may have filled the slot.
                        if (mInterstitialAd2 == interstitialAd) {
                            mInterstitialAd2 = null;
                        }
                        adCloseListener.onAdClosed();
                        loadInterstitialAd2(context);
                    }

                    public void onAdFailedToShowFullScreenContent(z4.a_2 adError) {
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
     * Binds every asset view of the native_ads layout, including the media view, then attaches the
     * ad. setNativeAd is called last, after all asset views are registered and filled.
     */
    @SuppressLint("WrongConstant")
    public void populateUnifiedNativeAdView(o5.c_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView((Button) adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        // Visibility is set with raw constants, hence the WrongConstant suppression: 0 is VISIBLE,
        // 4 is INVISIBLE and 8 is GONE. Missing text assets use INVISIBLE so the layout keeps its
        // space, while a missing icon uses GONE and collapses.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(0);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(0);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }
        zp icon = ((aq) nativeAd).c;
        if (icon == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(0);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(0);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Same binding as populateUnifiedNativeAdView for the ad_unified layout, without a media view.
     */
    @SuppressLint("WrongConstant")
    public void populateUnifiedNativeAdView2(o5.c_2 nativeAd, NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView((Button) adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(0);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(0);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }
        zp icon = ((aq) nativeAd).c;
        if (icon == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(0);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(0);
        }
        adView.setNativeAd(nativeAd);

    }

    /**
     * Binds the small_native layout. The headline, body and button are set without null checks,
     * unlike the other two binders.
     */
    @SuppressLint("WrongConstant")
    public void populateUnifiedNativeAdView_small(o5.c_2 nativeAd, NativeAdView adView, Activity activity) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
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
        // FIT_XY is applied on every path and replaces the CENTER_CROP set in the branch above.
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        Button btn = (Button) adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(btn);
        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // valid color.
        btn.setBackgroundColor(Color.parseColor(gettheme_color(activity)));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        adView.setNativeAd(nativeAd);

    }

    /**
     * Loads a fresh interstitial on demand behind a progress dialog and shows it as soon as it
     * arrives. It bypasses the premium check, the click cap and both preloaded slots. The context
     * must be an Activity because it is cast before showing.
     */
    public void showInterstitialAd3(final Context context, final AdCloseListener adCloselistener) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading Ad..");
        dialog.show();
        f_2 adRequest = new f_2();
        g_2 adRequest2 = new g_2(adRequest);
        a_2.a(context, adsPref.getAdMobInterstitialId(), adRequest2, new b_2() {
            public void onAdFailedToLoad(n_2 loadAdError) {
                Toast.makeText(context, "Try after some time", Toast.LENGTH_SHORT).show();

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On load failure the user sees a toast and the listener fires, so the caller is
                // never left waiting.
                adCloselistener.onAdClosed();
            }

            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((a_2) ad);
            }

            public void onAdLoaded(a_2 interstitialAd) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Activity activity = (Activity) context;
                interstitialAd.c(activity);
                interstitialAd.b(new m_2() {
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal requests a rewarded ad, not another interstitial, then
                        // notifies the caller.
                        reloadRewardedAd(AdmobHelp.this, (Activity) context);
                        adCloselistener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(z4.a_2 adError) {
                        adCloselistener.onAdClosed();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        PrefManager prefManager = new PrefManager(context);
                        // The credit is added when the ad is shown, not when it is dismissed.
                        prefManager.setInt("CREDIT", prefManager.getInt("CREDIT") + 1);
                    }
                });
            }
        });
    }

    public void getdata(Context context) {
    }

    /**
     * Must run before any load or show method, since adsPref and prefManager are only assigned
     * here. The initialization callback is empty, so nothing waits for it to complete.
     */
    public void init(Context context) {
        MobileAds.a(context, new e5.c_2() {
            public void onInitializationComplete(e5.b_2 initializationStatus) {
            }
        });
        adsPref = new AdsPref(context);
        prefManager = new PrefManager(context);
    }

    public void showInterstitialAd(final Context context, final AdCloseListener adCloselistener) {
        if (prefManager.getIsPremium() || !adsPref.getAdStatus()) {
            adCloselistener.onAdClosed();
            return;
        }
        // Frequency cap: the static click counter starts at 1 and an ad is tried only when it
        // equals the configured interval. With an interval of 3, the first two calls just
        // increment click to 2 and 3 and close at once, and the third call resets it to 1 and
        // tries to show.
        if (adsPref.getInterstitialAdInterval() == click) {
            click = 1;
            if (canShowInterstitialAd()) {
                // The listener is kept in a field because the callbacks registered in
                // loadInterstitialAd and loadInterstitialAd2 report dismissal and show failure
                // through this field, not through the argument.
                adCloseListener = adCloselistener;
                dialog = new Dialog(context);
                View view = LayoutInflater.from(context).inflate(R.layout.loader, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();

                // The loader dialog stays up for ad_dialog_time_in_second * 1000 ms, 1000 ms with
                // the default of 1, before the first slot is shown. The 100 ms ticks do nothing.
                new CountDownTimer(ad_dialog_time_in_second * 1000, 100) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        dialog.dismiss();
                        Activity activity = (Activity) context;
                        // The ad is read from the field when the timer ends, not when it starts,
                        // so it is the ad held in the first slot one second later.
                        getInterstitialAd(AdmobHelp.this).c(activity);
                    }
                }.start();
            } else {
                adCloseListener = adCloselistener;
                if (canShowInterstitialAd2()) {
                    // When the first slot is empty but the second holds an ad, that ad is shown
                    // and both slots start a new load.
                    mInterstitialAd2.c((Activity) context);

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
     * Same as showInterstitialAd but without the click cap, so every call with a ready ad shows
     * one.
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
                    getInterstitialAd(AdmobHelp.this).c(activity);
                }
            }.start();
        } else {
            this.adCloseListener = adCloseListener;
            if (canShowInterstitialAd2()) {
                mInterstitialAd2.c((Activity) context);

                loadInterstitialAd(context);
                loadInterstitialAd2(context);
            } else
                adCloseListener.onAdClosed();
        }

    }

    /**
     * A slot counts as ready only while it holds a loaded ad. Slots are cleared on dismissal, on
     * show failure and on load failure.
     */
    private boolean canShowInterstitialAd() {
        return (mInterstitialAd != null);
    }

    private boolean canShowInterstitialAd2() {
        return (mInterstitialAd2 != null);
    }

    /**
     * Shows a rewarded ad if one is loaded, otherwise falls back to an on-demand interstitial.
     */
    public void Reword_AD(Activity activity, AdCloseListener adCloseListener) {
        showRewardedAd(activity, adCloseListener);
    }

    /**
     * Requests a rewarded ad so a later Reword_AD call can show it.
     */
    public void VideoAdclass(final Activity activity) {

        loadRewardedAd(activity);
    }

    private void loadRewardedAd(final Activity activity) {


        f_2 adRequest = new f_2();
        g_2 adRequest2 = new g_2(adRequest);
        c_2.a(activity, adsPref.getAdMobRewardId(), adRequest2, new b_2() {
            @Override
            public void onAdLoaded(Object ad) {
                onAdLoaded((c_2) ad);
            }

            public void onAdLoaded(c_2 rewardedAd) {
                setRewardedAd(AdmobHelp.this, rewardedAd);
                c_2 rewardedAd1 = getRewardedAd(AdmobHelp.this);
                m_2 fullScreenContentCallback = new m_2() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // One credit is added when the rewarded ad is dismissed, then the stored
                        // listener fires and the next rewarded ad is requested.
                        PrefManager prefManager = new PrefManager(activity);
                        prefManager.setInt("CREDIT", prefManager.getInt("CREDIT") + 1);
                        adCloseListener.onAdClosed();
                        reloadRewardedAd(AdmobHelp.this, activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(z4.a_2 adError) {
                        // The ad that cannot show is dropped, the caller goes on without the
                        // credit that a dismissal adds, and the next rewarded ad is requested.
                        setRewardedAd(AdmobHelp.this, null);
                        adCloseListener.onAdClosed();
                        reloadRewardedAd(AdmobHelp.this, activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The slot is cleared as soon as the ad is on screen, so showRewardedAd
                        // falls back to an interstitial rather than showing the same rewarded ad
                        // twice.
                        setRewardedAd(AdmobHelp.this, null);
                    }
                };
                ((ws) rewardedAd1).c.E = fullScreenContentCallback;
            }

            public void onAdFailedToLoad(n_2 adError) {

                // A failed load immediately requests again, and clearing the slot makes
                // showRewardedAd use the interstitial fallback meanwhile.
                reloadRewardedAd(AdmobHelp.this, activity);
                setRewardedAd(AdmobHelp.this, null);

            }
        });

    }

    public void showRewardedAd(Activity activity, AdCloseListener adCloselistener) {
        // When the ad status flag is off, nothing is shown and the listener is never called.
        if (adsPref.getAdStatus()) {
            if (mRewardedAd != null) {
                // Stored here because the dismissal callback set in loadRewardedAd calls this
                // field.
                adCloseListener = adCloselistener;
                mRewardedAd.b(activity, rewardItem -> onRewardEarned(activity, rewardItem));
            } else {

                // With no rewarded ad ready, an interstitial is loaded on demand instead. It also
                // grants one credit when shown.
                showInterstitialAd3(activity, adCloselistener);
            }
        }
    }

    /**
     * Lazily created on first call and shared by every caller. Ad slots and the click counter
     * persist across activities.
     */
    public static com.cyriza.generator.Ads.AdmobHelp getInstance() {
        if (instance == null) {
            instance = new com.cyriza.generator.Ads.AdmobHelp();
        }
        return instance;
    }

    /**
     * The static accessors take the instance explicitly so the anonymous callbacks can reach its
     * private fields.
     */
    public static void reloadRewardedAd(com.cyriza.generator.Ads.AdmobHelp instance, Activity activity) {
        instance.loadRewardedAd(activity);
    }

    public static c_2 getRewardedAd(com.cyriza.generator.Ads.AdmobHelp instance) {
        return instance.mRewardedAd;
    }

    public static a_2 getInterstitialAd(com.cyriza.generator.Ads.AdmobHelp instance) {
        return instance.mInterstitialAd;
    }

    public static a_2 getInterstitialAd2(com.cyriza.generator.Ads.AdmobHelp instance) {
        return instance.mInterstitialAd2;
    }

    public static void handleRewardedAdShow(com.cyriza.generator.Ads.AdmobHelp instance, Activity activity, pq0 rewardItem) {
        instance.onRewardEarned(activity, rewardItem);
    }

    public static void setRewardedAd(com.cyriza.generator.Ads.AdmobHelp instance, c_2 rewardedAd) {
        instance.mRewardedAd = rewardedAd;
    }

    // Loads the next rewarded ad once the user has earned the reward.
    private void onRewardEarned(Activity activity, r5.b_2 rewardItem) {
        loadRewardedAd(activity);
    }

    public static void setInterstitialAd(com.cyriza.generator.Ads.AdmobHelp instance, a_2 interstitialAd) {
        instance.mInterstitialAd = interstitialAd;
    }

    public static void setInterstitialAd2(com.cyriza.generator.Ads.AdmobHelp instance, a_2 interstitialAd2) {
        instance.mInterstitialAd2 = interstitialAd2;
    }

    /**
     * Returns the saved theme color, or "#0193c9" when the key is absent or reading preferences
     * throws.
     */
    public static String gettheme_color(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("THEME_COLOR", Context.MODE_PRIVATE);
            String color = sharedPreferences.getString("color", "#0193c9");
            return color;
        } catch (Exception ex) {
            return "#0193c9";
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface MyListener {
        void callback(String result);

        void callback2(String double2);

    }
}
