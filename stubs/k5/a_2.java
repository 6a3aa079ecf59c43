// Stand-in for Google Mobile Ads' InterstitialAd (a = load, b = setFullScreenContentCallback, c = show):
// a load succeeds with a plain ad; a show reports shown, then dismissed.
package k5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.FullScreenContent;

public class a_2 {
    private final FullScreenContent content = new FullScreenContent();

    public static void a(Context context, String adUnitId, z4.g_2 request, b_2 callback) {
        FullScreenContent.deliver(callback, new a_2());
    }

    public void b(z4.m_2 callback) {
        content.E = callback;
    }

    public void c(Activity activity) {
        content.show(null);
    }
}
