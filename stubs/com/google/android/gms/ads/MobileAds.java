// Stand-in for Google Mobile Ads' MobileAds (a = initialize): initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, e5.c_2 listener) {
        listener.onInitializationComplete(new e5.b_2());
    }
}
