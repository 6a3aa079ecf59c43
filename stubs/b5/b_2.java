// Stand-in for Google Mobile Ads' AppOpenAd (a = load, b = show): a load succeeds with a plain ad (qd).
package b5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.FullScreenContent;
import com.google.android.gms.internal.ads.qd;

public abstract class b_2 {
    public static void a(Context context, String adUnitId, z4.g_2 request, a_2 callback) {
        FullScreenContent.deliver(callback, new qd());
    }

    public abstract void b(Activity activity);
}
