// Stand-in for Google Mobile Ads' FullScreenContentCallback: full-screen ad events, no-ops by default.
package z4;

public abstract class m_2 {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
