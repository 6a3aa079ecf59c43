/*
 * Starts a prepared intent from the fragment's activity once an ad is closed, so the launch waits
 * until the ad has been dismissed.
 */
package app.garranor;

import android.content.Intent;

import com.cyriza.generator.Ads.AdmobHelp;

public final class AdCloseGenerateListener implements AdmobHelp.AdCloseListener {

    public final FaceFragment fragment;
    public final Intent intent;

    public AdCloseGenerateListener(FaceFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onAdClosed() {
        fragment.getActivity().startActivity(this.intent);
    }
}
