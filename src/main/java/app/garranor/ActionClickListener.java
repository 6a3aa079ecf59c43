/*
 * Handles clicks on a PromptFragment's buttons, picked by the action code fixed at construction: 0
 * opens PromptActivity, 1 clears the prompt field, and any other value clears the negative field.
 * Clearing empties the EditText, stores an empty string under the matching preference key and
 * resets the matching AppState field, so the field, preferences and shared state agree.
 */
package app.garranor;

import android.content.Intent;
import android.view.View;

import com.cyriza.generator.Activity.PromptActivity;

import common.AppState;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final PromptFragment fragment;

    public ActionClickListener(PromptFragment promptFragment, int action) {
        this.action = action;
        this.fragment = promptFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Fragment.getActivity() is null once the fragment is detached, so this relies on
                // the click coming while it is attached.
                this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), PromptActivity.class));
                return;

            case 1:
                if (!(this.fragment.promptInput.getText().toString() == null)) {
                    this.fragment.promptInput.getText().clear();
                    this.fragment.prefManager.setString("prompt", "");
                    AppState.prompt = "";
                    return;
                }
                return;
            default:
                if (!(this.fragment.negativeInput.getText().toString() == null)) {
                    this.fragment.negativeInput.getText().clear();
                    this.fragment.prefManager.setString("negative", "");
                    AppState.negativePrompt = "";
                    return;
                }
                return;
        }
    }
}
