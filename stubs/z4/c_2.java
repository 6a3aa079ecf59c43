// Stand-in for Google Mobile Ads' AdListener: banner and native ad events, each a no-op by default.
package z4;

public abstract class c_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(n_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
