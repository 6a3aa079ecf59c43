// Stand-in for Google Mobile Ads' AdLoader.Builder (b = forNativeAd, c = withAdListener, a = build);
// the field b is the builder's native-options binder (B2 = withNativeAdOptions), here the builder itself.
package z4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.hj;

public class d_2 {
    public final d_2 b = this;
    o5.b_2 nativeListener;

    public d_2(Context context, String adUnitId) {
    }

    public d_2 b(o5.b_2 listener) {
        nativeListener = listener;
        return this;
    }

    public d_2 c(c_2 listener) {
        return this;
    }

    public void B2(hj options) throws RemoteException {
    }

    public e_2 a() {
        return new e_2(this);
    }
}
