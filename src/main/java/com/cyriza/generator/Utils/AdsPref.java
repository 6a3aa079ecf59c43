/*
 * Wraps its own preferences file: saveAds writes the received ad settings in one edit, and each
 * getter reads one key back with a fixed default. The key strings in saveAds and in the getters
 * must therefore match exactly, spelling included.
 */
package com.cyriza.generator.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads config that SplashActivity saves from the server (or its fixed fallback), read back by
 * the ad manager and the screens. Values that no screen reads are not kept.
 */
public class AdsPref {
    private final SharedPreferences pref;

    public AdsPref(Context context) {
        pref = context.getSharedPreferences("com.cyriza.generator.ads", Context.MODE_PRIVATE);
    }

    public void saveAds(boolean adStatus, String adNetwork, boolean maintenanceMode, String adMobAppId,
                        String bannerId, String interstitialId, String nativeId, String appOpenId,
                        String rewardId, int interstitialInterval, int nativeIndex, int nativeIndex2,
                        int latestVersionCode, boolean adServing, boolean promptBanner,
                        boolean imgFaceMaintenanceMode, boolean faceBetaMode, String faceBetaMessage,
                        String adBlockAppId) {
        // All values go into one edit, so a reader sees either none or all of them; apply writes
        // to disk in the background but updates the in-memory values at once.
        pref.edit()
                .putBoolean("AD_STATUS", adStatus)
                .putBoolean("MAINTANANCE_MODE", maintenanceMode)
                .putString("ADMOB_BANNER_ID", bannerId)
                .putString("ADMOB_INTERSTITIAL_ID", interstitialId)
                .putString("ADMOB_NATIVE_ID", nativeId)
                .putString("ADMOB_APP_OPEN_AD_ID", appOpenId)
                .putString("REWARDED_ADS", rewardId)
                .putInt("INTERSTITIAL_AD_INTERVAL", interstitialInterval)
                .putInt("LATEST_VERSION_CODE", latestVersionCode)
                .putBoolean("AD_SERVEING", adServing)
                .putBoolean("Prompt_Banner", promptBanner)
                .putBoolean("IMGFACE_MAINTANANCE_MODE", imgFaceMaintenanceMode)
                .putBoolean("FACE_BETA_MODE", faceBetaMode)
                .putString("FACE_BETA_MESSAGE", faceBetaMessage)
                .apply();
    }

    /**
     * Before the first save every boolean getter here reads false, every string getter null and
     * every int getter 0.
     */
    public boolean getAdStatus() {
        return pref.getBoolean("AD_STATUS", false);
    }

    public boolean getMaintenance_mode() {
        return pref.getBoolean("MAINTANANCE_MODE", false);
    }

    public String getAdMobBannerId() {
        return pref.getString("ADMOB_BANNER_ID", null);
    }

    public String getAdMobInterstitialId() {
        return pref.getString("ADMOB_INTERSTITIAL_ID", null);
    }

    public String getAdMobNativeId() {
        return pref.getString("ADMOB_NATIVE_ID", null);
    }

    public String getAdMobAppOpenAdId() {
        return pref.getString("ADMOB_APP_OPEN_AD_ID", null);
    }

    public String getAdMobRewardId() {
        return pref.getString("REWARDED_ADS", null);
    }

    public int getInterstitialAdInterval() {
        return pref.getInt("INTERSTITIAL_AD_INTERVAL", 0);
    }

    /**
     * Reads 0 until saved, which is below any real version code, so a check for a newer version
     * than the installed one finds none.
     */
    public int getLetestVersionCode() {
        return pref.getInt("LATEST_VERSION_CODE", 0);
    }

    public boolean getAd_Serving() {
        return pref.getBoolean("AD_SERVEING", false);
    }

    public boolean getPrompt_Banner() {
        return pref.getBoolean("Prompt_Banner", false);
    }

    public boolean getIMGFACE_MAINTANANCE_MODE() {
        return pref.getBoolean("IMGFACE_MAINTANANCE_MODE", false);
    }

    public boolean getFACE_BETA_MODE() {
        return pref.getBoolean("FACE_BETA_MODE", false);
    }

    /**
     * Null, not "", when unset, unlike the strings of PrefManager.
     */
    public String getFACE_BETA_MESSAGE() {
        return pref.getString("FACE_BETA_MESSAGE", null);
    }
}
