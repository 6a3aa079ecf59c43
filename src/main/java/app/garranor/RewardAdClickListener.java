/*
 * Handles the dialog's watch button: it closes the dialog first, then asks the shared ad helper
 * for a rewarded ad whose close adds a credit.
 */
package app.garranor;

import android.app.Dialog;
import android.view.View;

import com.cyriza.generator.Ads.AdmobHelp;

public final class RewardAdClickListener implements View.OnClickListener {

    public final FaceFragment fragment;
    public final Dialog dialog;

    public RewardAdClickListener(FaceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        AdmobHelp.getInstance().showRewardedAd(fragment.getActivity(), new CreditRewardListener(this));
    }
}
