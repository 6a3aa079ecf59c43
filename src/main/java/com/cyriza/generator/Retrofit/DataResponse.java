/*
 * Maps one JSON object of configuration strings onto fields through Gson. Each @SerializedName
 * gives the exact upper-case key, and Gson writes the value into the matching private field by
 * reflection. Every field is a String, including the numeric-looking entries, so any parsing falls
 * to the caller. A key absent from the JSON leaves its field null, and the getters and setters
 * simply read and write the fields with no checks or defaults.
 */
package com.cyriza.generator.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor and assigns fields by
 * reflection, not through the setters. The setters therefore matter only to code that changes
 * values after parsing.
 */
public class DataResponse {
    @SerializedName("ADMOB_BANNER_ID")
    @Expose
    private String admobBannerId;
    /**
     * The AdMob entries, like the Ad Manager ones below, are independent strings. Nothing in the
     * class requires them to be set together or to be non-empty.
     */
    @SerializedName("ADMOB_INTERSTITIAL_ID")
    @Expose
    private String admobInterstitialId;
    @SerializedName("ADMOB_NATIVE_ID")
    @Expose
    private String admobNativeId;
    @SerializedName("ADMOB_APP_OPEN_AD_ID")
    @Expose
    private String admobAppOpenAdId;
    /**
     * The Ad Manager identifiers have their own keys, so a response that fills only the AdMob keys
     * leaves these four fields null.
     */
    @SerializedName("GOOGLE_AD_MANAGER_BANNER_ID")
    @Expose
    private String googleAdManagerBannerId;
    @SerializedName("GOOGLE_AD_MANAGER_INTERSTITIAL_ID")
    @Expose
    private String googleAdManagerInterstitialId;
    @SerializedName("GOOGLE_AD_MANAGER_NATIVE_ID")
    @Expose
    private String googleAdManagerNativeId;
    @SerializedName("GOOGLE_AD_MANAGER_APP_OPEN_AD_ID")
    @Expose
    private String googleAdManagerAppOpenAdId;
    /**
     * The FAN group has banner, interstitial and native keys but no app-open key, unlike the two
     * groups above.
     */
    @SerializedName("FAN_BANNER_ID")
    @Expose
    private String fanBannerId;
    @SerializedName("FAN_INTERSTITIAL_ID")
    @Expose
    private String fanInterstitialId;
    @SerializedName("FAN_NATIVE_ID")
    @Expose
    private String fanNativeId;
    /**
     * AppLovin has the most entries: plain IDs, zone IDs, an app-open value and a manual-native
     * value, each bound to its own key.
     */
    @SerializedName("APPLOVIN_BANNER_ID")
    @Expose
    private String applovinBannerId;
    @SerializedName("APPLOVIN_INTERSTITIAL_ID")
    @Expose
    private String applovinInterstitialId;
    @SerializedName("APPLOVIN_BANNER_ZONE_ID")
    @Expose
    private String applovinBannerZoneId;
    @SerializedName("APPLOVIN_BANNER_MREC_ZONE_ID")
    @Expose
    private String applovinBannerMrecZoneId;
    @SerializedName("APPLOVIN_INTERSTITIAL_ZONE_ID")
    @Expose
    private String applovinInterstitialZoneId;
    @SerializedName("APPLOVIN_APP_OPEN_AP_ID")
    @Expose
    private String applovinAppOpenApId;
    @SerializedName("APPLOVIN_NATIVE_MANUAL_ID")
    @Expose
    private String applovinNativeManualId;
    /**
     * MoPub has only banner and interstitial keys, and either may be null independently.
     */
    @SerializedName("MOPUB_BANNER_ID")
    @Expose
    private String mopubBannerId;
    @SerializedName("MOPUB_INTERSTITIAL_ID")
    @Expose
    private String mopubInterstitialId;
    /**
     * IronSource has an app key alongside its banner and interstitial IDs, so three separate
     * strings come from three separate keys.
     */
    @SerializedName("IRONSOURCE_APP_KEY")
    @Expose
    private String ironsourceAppKey;
    @SerializedName("IRONSOURCE_BANNER_ID")
    @Expose
    private String ironsourceBannerId;
    @SerializedName("IRONSOURCE_INTERSTITIAL_ID")
    @Expose
    private String ironsourceInterstitialId;
    /**
     * Unity carries a game ID plus banner and interstitial IDs, each nullable on its own.
     */
    @SerializedName("UNITY_GAME_ID")
    @Expose
    private String unityGameId;
    @SerializedName("UNITY_BANNER_ID")
    @Expose
    private String unityBannerId;
    @SerializedName("UNITY_INTERSTITIAL_ID")
    @Expose
    private String unityInterstitialId;
    /**
     * StartApp has a single app ID key and no per-format IDs in this class.
     */
    @SerializedName("STARTAPP_APP_ID")
    @Expose
    private String startappAppId;
    /**
     * Wortise has an app ID and four per-format IDs (banner, interstitial, native and app-open),
     * each from its own key.
     */
    @SerializedName("WORTISE_APP_ID")
    @Expose
    private String wortiseAppId;
    @SerializedName("WORTISE_BANNER_ID")
    @Expose
    private String wortiseBannerId;
    @SerializedName("WORTISE_INTERSTITIAL_ID")
    @Expose
    private String wortiseInterstitialId;
    @SerializedName("WORTISE_NATIVE_ID")
    @Expose
    private String wortiseNativeId;
    @SerializedName("WORTISE_APP_OPEN_AD_ID")
    @Expose
    private String wortiseAppOpenAdId;
    /**
     * Holds the raw string under AD_NETWORK. This class does not check it against any list of
     * allowed values, or against which ID fields are filled.
     */
    @SerializedName("AD_NETWORK")
    @Expose
    private String adNetwork;
    /**
     * Kept separate from AD_NETWORK, and the two may be equal, null or anything else, since no
     * check ties them together.
     */
    @SerializedName("BACKUP_AD_NETWORK")
    @Expose
    private String backupAdNetwork;
    /**
     * A String rather than a boolean, so whatever text arrives under AD_STATUS is stored verbatim
     * and any comparison is up to the caller.
     */
    @SerializedName("AD_STATUS")
    @Expose
    private String adStatus;
    /**
     * Kept as text. A caller converting it with Integer.parseInt gets 3 from "3", but a
     * NumberFormatException from null, "" or "3s", so the conversion needs its own guard.
     */
    @SerializedName("INTERSTITIAL_AD_INTERVAL")
    @Expose
    private String interstitialAdInterval;
    /**
     * Stored in the same text form as the interstitial interval, and the two are converted, if at
     * all, independently.
     */
    @SerializedName("NATIVE_AD_INTERVAL")
    @Expose
    private String nativeAdInterval;
    /**
     * Also text, with no range check here, so a negative or oversized number is passed on
     * unchanged once parsed.
     */
    @SerializedName("NATIVE_AD_INDEX")
    @Expose
    private String nativeAdIndex;
    /**
     * Arrives as a String too, not a Boolean, so "true" and "1" are stored as distinct values.
     */
    @SerializedName("REWARDED_ADS")
    @Expose
    private String rewardedAds;

    /**
     * The getters are in alphabetical order rather than field order. Each returns the stored
     * string, which is null when its key was missing.
     */
    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public String getAdmobAppOpenAdId() {
        return admobAppOpenAdId;
    }

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdmobNativeId() {
        return admobNativeId;
    }

    public String getApplovinAppOpenApId() {
        return applovinAppOpenApId;
    }

    public String getApplovinBannerId() {
        return applovinBannerId;
    }

    public String getApplovinBannerMrecZoneId() {
        return applovinBannerMrecZoneId;
    }

    public String getApplovinBannerZoneId() {
        return applovinBannerZoneId;
    }

    public String getApplovinInterstitialId() {
        return applovinInterstitialId;
    }

    public String getApplovinInterstitialZoneId() {
        return applovinInterstitialZoneId;
    }

    public String getApplovinNativeManualId() {
        return applovinNativeManualId;
    }

    public String getBackupAdNetwork() {
        return backupAdNetwork;
    }

    public String getFanBannerId() {
        return fanBannerId;
    }

    public String getFanInterstitialId() {
        return fanInterstitialId;
    }

    public String getFanNativeId() {
        return fanNativeId;
    }

    public String getGoogleAdManagerAppOpenAdId() {
        return googleAdManagerAppOpenAdId;
    }

    public String getGoogleAdManagerBannerId() {
        return googleAdManagerBannerId;
    }

    public String getGoogleAdManagerInterstitialId() {
        return googleAdManagerInterstitialId;
    }

    public String getGoogleAdManagerNativeId() {
        return googleAdManagerNativeId;
    }

    public String getInterstitialAdInterval() {
        return interstitialAdInterval;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronsourceBannerId() {
        return ironsourceBannerId;
    }

    public String getIronsourceInterstitialId() {
        return ironsourceInterstitialId;
    }

    public String getMopubBannerId() {
        return mopubBannerId;
    }

    public String getMopubInterstitialId() {
        return mopubInterstitialId;
    }

    public String getNativeAdIndex() {
        return nativeAdIndex;
    }

    public String getNativeAdInterval() {
        return nativeAdInterval;
    }

    public String getRewardedAds() {
        return rewardedAds;
    }

    public String getStartappAppId() {
        return startappAppId;
    }

    public String getUnityBannerId() {
        return unityBannerId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public String getUnityInterstitialId() {
        return unityInterstitialId;
    }

    public String getWortiseAppId() {
        return wortiseAppId;
    }

    public String getWortiseAppOpenAdId() {
        return wortiseAppOpenAdId;
    }

    public String getWortiseBannerId() {
        return wortiseBannerId;
    }

    public String getWortiseInterstitialId() {
        return wortiseInterstitialId;
    }

    public String getWortiseNativeId() {
        return wortiseNativeId;
    }

    /**
     * The setters assign without validation or null checks, so code can override a parsed value.
     * For example, setting an ID to null makes its getter return null afterwards.
     */
    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }

    public void setAdmobAppOpenAdId(String admobAppOpenAdId) {
        this.admobAppOpenAdId = admobAppOpenAdId;
    }

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public void setAdmobInterstitialId(String admobInterstitialId) {
        this.admobInterstitialId = admobInterstitialId;
    }

    public void setAdmobNativeId(String admobNativeId) {
        this.admobNativeId = admobNativeId;
    }

    public void setApplovinAppOpenApId(String applovinAppOpenApId) {
        this.applovinAppOpenApId = applovinAppOpenApId;
    }

    public void setApplovinBannerId(String applovinBannerId) {
        this.applovinBannerId = applovinBannerId;
    }

    public void setApplovinBannerMrecZoneId(String applovinBannerMrecZoneId) {
        this.applovinBannerMrecZoneId = applovinBannerMrecZoneId;
    }

    public void setApplovinBannerZoneId(String applovinBannerZoneId) {
        this.applovinBannerZoneId = applovinBannerZoneId;
    }

    public void setApplovinInterstitialId(String applovinInterstitialId) {
        this.applovinInterstitialId = applovinInterstitialId;
    }

    public void setApplovinInterstitialZoneId(String applovinInterstitialZoneId) {
        this.applovinInterstitialZoneId = applovinInterstitialZoneId;
    }

    public void setApplovinNativeManualId(String applovinNativeManualId) {
        this.applovinNativeManualId = applovinNativeManualId;
    }

    public void setBackupAdNetwork(String backupAdNetwork) {
        this.backupAdNetwork = backupAdNetwork;
    }

    public void setFanBannerId(String fanBannerId) {
        this.fanBannerId = fanBannerId;
    }

    public void setFanInterstitialId(String fanInterstitialId) {
        this.fanInterstitialId = fanInterstitialId;
    }

    public void setFanNativeId(String fanNativeId) {
        this.fanNativeId = fanNativeId;
    }

    public void setGoogleAdManagerAppOpenAdId(String googleAdManagerAppOpenAdId) {
        this.googleAdManagerAppOpenAdId = googleAdManagerAppOpenAdId;
    }

    public void setGoogleAdManagerBannerId(String googleAdManagerBannerId) {
        this.googleAdManagerBannerId = googleAdManagerBannerId;
    }

    public void setGoogleAdManagerInterstitialId(String googleAdManagerInterstitialId) {
        this.googleAdManagerInterstitialId = googleAdManagerInterstitialId;
    }

    public void setGoogleAdManagerNativeId(String googleAdManagerNativeId) {
        this.googleAdManagerNativeId = googleAdManagerNativeId;
    }

    public void setInterstitialAdInterval(String interstitialAdInterval) {
        this.interstitialAdInterval = interstitialAdInterval;
    }

    public void setIronsourceAppKey(String ironsourceAppKey) {
        this.ironsourceAppKey = ironsourceAppKey;
    }

    public void setIronsourceBannerId(String ironsourceBannerId) {
        this.ironsourceBannerId = ironsourceBannerId;
    }

    public void setIronsourceInterstitialId(String ironsourceInterstitialId) {
        this.ironsourceInterstitialId = ironsourceInterstitialId;
    }

    public void setMopubBannerId(String mopubBannerId) {
        this.mopubBannerId = mopubBannerId;
    }

    public void setMopubInterstitialId(String mopubInterstitialId) {
        this.mopubInterstitialId = mopubInterstitialId;
    }

    public void setNativeAdIndex(String nativeAdIndex) {
        this.nativeAdIndex = nativeAdIndex;
    }

    public void setNativeAdInterval(String nativeAdInterval) {
        this.nativeAdInterval = nativeAdInterval;
    }

    public void setRewardedAds(String rewardedAds) {
        this.rewardedAds = rewardedAds;
    }

    public void setStartappAppId(String startappAppId) {
        this.startappAppId = startappAppId;
    }

    public void setUnityBannerId(String unityBannerId) {
        this.unityBannerId = unityBannerId;
    }

    public void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    public void setUnityInterstitialId(String unityInterstitialId) {
        this.unityInterstitialId = unityInterstitialId;
    }

    public void setWortiseAppId(String wortiseAppId) {
        this.wortiseAppId = wortiseAppId;
    }

    public void setWortiseAppOpenAdId(String wortiseAppOpenAdId) {
        this.wortiseAppOpenAdId = wortiseAppOpenAdId;
    }

    public void setWortiseBannerId(String wortiseBannerId) {
        this.wortiseBannerId = wortiseBannerId;
    }

    public void setWortiseInterstitialId(String wortiseInterstitialId) {
        this.wortiseInterstitialId = wortiseInterstitialId;
    }

    public void setWortiseNativeId(String wortiseNativeId) {
        this.wortiseNativeId = wortiseNativeId;
    }
}
