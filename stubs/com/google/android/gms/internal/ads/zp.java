// Stand-in for the Google Mobile Ads SDK's NativeAd.Image implementation (b = its drawable).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class zp {
    public final Drawable b;

    public zp(Drawable drawable) {
        b = drawable;
    }
}
