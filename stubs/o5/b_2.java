// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener.
package o5;

public interface b_2 {
    void onNativeAdLoaded(c_2 nativeAd);
}
