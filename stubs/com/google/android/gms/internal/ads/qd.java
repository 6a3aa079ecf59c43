// Stand-in for the Google Mobile Ads SDK's AppOpenAd implementation; b holds its content callback.
// A show reports shown, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class qd extends b5.b_2 {
    public final FullScreenContent b = new FullScreenContent();

    @Override
    public void b(Activity activity) {
        b.show(null);
    }
}
