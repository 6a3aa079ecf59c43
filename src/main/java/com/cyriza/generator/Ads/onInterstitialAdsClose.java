/*
 * A single-method callback interface whose implementers receive onAdsClose, which takes no
 * arguments and returns nothing.
 */
package com.cyriza.generator.Ads;

public interface onInterstitialAdsClose {
    void onAdsClose();
}
