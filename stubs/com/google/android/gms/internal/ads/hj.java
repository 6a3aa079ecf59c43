// Stand-in for the Google Mobile Ads SDK's NativeAdOptions parcel; the plain ads ignore the options.
package com.google.android.gms.internal.ads;

public class hj {
    public hj(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, g5.y2_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int reserved, boolean swipeGesture, int swipeDirection) {
    }
}
