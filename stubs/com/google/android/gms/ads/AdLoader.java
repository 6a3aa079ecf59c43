// Stand-in for Google Mobile Ads' AdLoader and its Builder: a load succeeds on the main thread with a
// plain native ad. The builder's field b is its native-options binder (B2 = withNativeAdOptions), here
// the builder itself.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.hj;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> builder.nativeListener.onNativeAdLoaded(new aq()));
    }

    public static class Builder {
        public final Builder b = this;
        NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public void B2(hj options) throws RemoteException {
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
