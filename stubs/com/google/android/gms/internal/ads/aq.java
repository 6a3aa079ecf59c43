// Stand-in for the Google Mobile Ads SDK's NativeAd implementation: a plain ad with text assets and a
// solid icon (c); a is its media binder, none here.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class aq extends NativeAd {
    public wk a;
    public zp c = new zp(new ColorDrawable(Color.rgb(1, 147, 201)));

    @Override public String getAdvertiser() { return "Advertiser"; }
    @Override public String getBody() { return "A plain ad for testing."; }
    @Override public String getCallToAction() { return "Open"; }
    @Override public String getHeadline() { return "Ad"; }
    @Override public String getPrice() { return "Free"; }
    @Override public Double getStarRating() { return 4.0; }
    @Override public String getStore() { return "Store"; }
}
