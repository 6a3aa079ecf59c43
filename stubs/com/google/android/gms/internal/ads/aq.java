// Stand-in for the Google Mobile Ads SDK's NativeAd implementation: a plain ad with text assets and a
// solid icon (c); a is its media binder, none here.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class aq extends o5.c_2 {
    public wk a;
    public zp c = new zp(new ColorDrawable(Color.rgb(1, 147, 201)));

    @Override public String a() { return "Advertiser"; }
    @Override public String b() { return "A plain ad for testing."; }
    @Override public String c() { return "Open"; }
    @Override public String d() { return "Ad"; }
    @Override public String e() { return "Free"; }
    @Override public Double f() { return 4.0; }
    @Override public String g() { return "Store"; }
}
