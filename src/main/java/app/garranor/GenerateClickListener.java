/*
 * Checks the prompt screen's inputs and launches GenerateActivity along a path set by premium
 * status and a stored credit count. Premium users go straight to generation. Non-premium users
 * with zero credits get a dialog offering a rewarded ad through WatchAdClickListener or the
 * premium screen, or go to the premium screen directly when ad serving is off. Non-premium users
 * with credits pass the same checks, then see an interstitial, and its close callback,
 * LaunchIntentListener, starts the activity.
 */
package app.garranor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyriza.generator.Activity.GenerateActivity;
import com.cyriza.generator.Activity.PrimeActivity;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;

import common.AppState;

public final class GenerateClickListener implements View.OnClickListener {
    public final PromptFragment fragment;

    public GenerateClickListener(PromptFragment promptFragment) {
        this.fragment = promptFragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.fragment.prefManager.getIsPremium()) {
            // The check runs on the trimmed text with a case-sensitive contains, so it matches
            // only that exact lowercase spelling.
            if (!this.fragment.promptInput.getText().toString().trim().contains(new String[]{"nude"}[0])) {
                // The trimmed prompt and the stored SIZE and type preferences must all be
                // non-empty; if any one is empty the user gets a toast instead.
                if (!this.fragment.promptInput.getText().toString().trim().isEmpty() && !this.fragment.prefManager.getString("SIZE").isEmpty() && !this.fragment.prefManager.getString("type").isEmpty()) {
                    // These are the same AppState field and preference key that InputWatcher
                    // updates while the user types.
                    AppState.prompt = this.fragment.promptInput.getText().toString().trim();
                    this.fragment.prefManager.setString("prompt", this.fragment.promptInput.getText().toString().trim());
                    Intent intent = new Intent(this.fragment.getActivity(), GenerateActivity.class);
                    intent.putExtra("prompt", this.fragment.promptInput.getText().toString().trim());
                    // type is lowercased, and the negative text is lowercased but not trimmed,
                    // unlike the prompt; preprompt and prenegative pass the stored values through
                    // unchanged.
                    intent.putExtra("type", this.fragment.prefManager.getString("type").toLowerCase());
                    intent.putExtra("size", this.fragment.prefManager.getString("SIZE"));
                    intent.putExtra("negative", this.fragment.negativeInput.getText().toString().toLowerCase());
                    intent.putExtra("prenegative", this.fragment.prefManager.getString("prenegative"));
                    intent.putExtra("preprompt", this.fragment.prefManager.getString("preprompt"));
                    intent.putExtra("ai", "text");
                    this.fragment.getActivity().startActivity(intent);
                    return;
                }
                Toast.makeText(this.fragment.getActivity(), "Please fill All Fields", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.fragment.getActivity(), "Contains inappropriate word", Toast.LENGTH_SHORT).show();
            }
        } else if (this.fragment.prefManager.getInt("CREDIT") == 0) {
            // No credits left: offer a rewarded ad, or open the premium screen
            if (this.fragment.adsPref.getAd_Serving()) {
                Dialog dialog = new Dialog(this.fragment.getContext(), R.style.DialogCustomTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_watermark);
                LinearLayout watchButton = dialog.findViewById(R.id.mbtnWatch);
                LinearLayout noButton = dialog.findViewById(R.id.mbtnNo);
                if (this.fragment.prefManager.getIsPremium()) {
                    watchButton.setVisibility(View.GONE);
                }
                // Watching saves the prompt, dismisses this dialog and shows a rewarded ad that
                // adds one credit when closed.
                watchButton.setOnClickListener(new WatchAdClickListener(this.fragment, dialog));
                // Declining dismisses the dialog first, then opens PrimeActivity from the
                // fragment.
                noButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), PrimeActivity.class));
                });
                dialog.show();
            } else {
                this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), PrimeActivity.class));
            }
        } else if (!this.fragment.promptInput.getText().toString().trim().contains(new String[]{"nude"}[0])) {
            if (!this.fragment.promptInput.getText().toString().trim().isEmpty() && !this.fragment.prefManager.getString("SIZE").isEmpty() && !this.fragment.prefManager.getString("type").isEmpty()) {
                AppState.prompt = this.fragment.promptInput.getText().toString().trim();
                this.fragment.prefManager.setString("prompt", this.fragment.promptInput.getText().toString().trim());
                Intent intent = new Intent(this.fragment.getActivity(), GenerateActivity.class);
                intent.putExtra("prompt", this.fragment.promptInput.getText().toString().trim());
                intent.putExtra("type", this.fragment.prefManager.getString("type").toLowerCase());
                intent.putExtra("size", this.fragment.prefManager.getString("SIZE"));
                intent.putExtra("negative", this.fragment.negativeInput.getText().toString().toLowerCase());
                intent.putExtra("prenegative", this.fragment.prefManager.getString("prenegative"));
                intent.putExtra("preprompt", this.fragment.prefManager.getString("preprompt"));
                intent.putExtra("ai", "text");
                // The intent is built now, but LaunchIntentListener starts it only when AdmobHelp
                // reports that the ad has closed.
                AdmobHelp.getInstance().showInterstitialAd(this.fragment.getActivity(), new LaunchIntentListener(this, intent));
            } else {
                Toast.makeText(this.fragment.getActivity(), "Please fill All Fields", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.fragment.getContext(), "Contains inappropriate word", Toast.LENGTH_SHORT).show();
        }
    }
}
