// Stand-in for Google Mobile Ads' AdLoadCallback: the result of a full-screen ad load.
package k5;

public abstract class b_2<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(z4.n_2 error) {
    }
}
