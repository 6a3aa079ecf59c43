// Stand-in for Google Mobile Ads' AdLoader (a = loadAd): a load succeeds on the main thread with a plain
// native ad.
package z4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.aq;

public class e_2 {
    private final d_2 builder;

    e_2(d_2 builder) {
        this.builder = builder;
    }

    public void a(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> builder.nativeListener.onNativeAdLoaded(new aq()));
    }
}
