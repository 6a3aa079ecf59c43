/*
 * Handles the watch button of the zero-credit dialog: it saves the untrimmed prompt text to
 * preferences, closes the dialog, then shows a rewarded ad whose close callback,
 * RewardCreditListener, adds one credit.
 */
package app.garranor;

import android.app.Dialog;
import android.view.View;

import com.cyriza.generator.Ads.AdmobHelp;

public final class WatchAdClickListener implements View.OnClickListener {
    public final PromptFragment fragment;
    public final Dialog dialog;

    public WatchAdClickListener(PromptFragment promptFragment, Dialog dialog) {
        this.fragment = promptFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.prefManager.setString("prompt", this.fragment.promptInput.getText().toString());
        this.dialog.dismiss();
        AdmobHelp.getInstance().showRewardedAd(this.fragment.getActivity(), new RewardCreditListener(this));
    }
}
