// Stand-in for the Google Mobile Ads SDK's AppOpenAd implementation; b holds its content callback.
// A show reports shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class qd extends AppOpenAd {
    public final FullScreenContent b = new FullScreenContent();

    @Override
    public void show(Activity activity) {
        b.show(null);
    }
}
