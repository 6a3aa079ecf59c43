// Stand-in for Google Mobile Ads' InterstitialAd (a = load, b = setFullScreenContentCallback, c = show):
// a load succeeds with a plain ad, but fails as an invalid request without an ad unit id; a show
// reports shown, then dismissed.
package k5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.FullScreenContent;

public class a_2 {
    private final FullScreenContent content = new FullScreenContent();

    public static void a(Context context, String adUnitId, z4.g_2 request, b_2 callback) {
        if ("".equals(adUnitId)) {
            z4.n_2 error = new z4.n_2();
            error.a = 1; // ERROR_CODE_INVALID_REQUEST
            error.b = "Invalid ad unit ID.";
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
            return;
        }
        FullScreenContent.deliver(callback, new a_2());
    }

    public void b(z4.m_2 callback) {
        content.E = callback;
    }

    public void c(Activity activity) {
        content.show(null);
    }
}
