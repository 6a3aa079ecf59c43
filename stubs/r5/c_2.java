// Stand-in for Google Mobile Ads' RewardedAd (a = load, b = show): a load succeeds with a plain ad (ws).
package r5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.FullScreenContent;
import com.google.android.gms.internal.ads.ws;

public abstract class c_2 {
    public static void a(Context context, String adUnitId, z4.g_2 request, k5.b_2 callback) {
        FullScreenContent.deliver(callback, new ws());
    }

    public abstract void b(Activity activity, OnUserEarnedRewardListener listener);
}
