/*
 * Holds an intent built by GenerateClickListener and, when the interstitial closes, starts it from
 * that listener's fragment's activity, so generation begins only after the ad.
 */
package app.garranor;

import android.content.Intent;

import com.cyriza.generator.Ads.AdmobHelp;

public final class LaunchIntentListener implements AdmobHelp.AdCloseListener {
    public final Intent intent;
    public final GenerateClickListener owner;

    public LaunchIntentListener(GenerateClickListener generateClickListener, Intent intent) {
        this.owner = generateClickListener;
        this.intent = intent;
    }

    @Override
    public final void onAdClosed() {
        // Start the pending screen once the interstitial is closed
        owner.fragment.getActivity().startActivity(intent);
    }
}
