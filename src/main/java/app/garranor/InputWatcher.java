/*
 * Keeps a PromptFragment's prompt or negative field in step with preferences and AppState as the
 * user types, and shows or hides the matching clear button. Only afterTextChanged acts; the other
 * two callbacks do nothing.
 */
package app.garranor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import common.AppState;

/**
 * Kind 0 watches the prompt field, and kind 1 watches the negative field. The target must be a
 * PromptFragment, or the casts throw.
 */
public final class InputWatcher implements TextWatcher {
    /**
     * 0 selects the prompt field and 1 the negative field; any other value makes afterTextChanged
     * return without doing anything.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public InputWatcher(int kindValue, Object targetObject) {
        this.kind = kindValue;
        this.target = targetObject;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Non-empty text shows the clear button and stores the trimmed text. Emptied text
                // only hides the button, so the last stored value stays in preferences and
                // AppState. Length counts raw characters, so input of only spaces counts as
                // non-empty and stores an empty trimmed string.
                if (editable.length() > 0) {
                    PromptFragment promptFragment = (PromptFragment) this.target;
                    promptFragment.clearPromptView.setVisibility(View.VISIBLE);
                    promptFragment.prefManager.setString("prompt", promptFragment.promptInput.getText().toString().trim());
                    AppState.prompt = ((PromptFragment) this.target).promptInput.getText().toString().trim();
                    return;
                }
                ((PromptFragment) this.target).clearPromptView.setVisibility(View.GONE);
                return;
            case 1:
                // Same rule as the prompt case, using the negative field and the "negative" key.
                if (editable.length() > 0) {
                    PromptFragment promptFragment = (PromptFragment) this.target;
                    promptFragment.clearNegativeView.setVisibility(View.VISIBLE);
                    AppState.negativePrompt = promptFragment.negativeInput.getText().toString().trim();
                    ((PromptFragment) this.target).prefManager.setString("negative", ((PromptFragment) this.target).negativeInput.getText().toString().trim());
                    return;
                }
                PromptFragment promptFragment = (PromptFragment) this.target;
                promptFragment.clearNegativeView.setVisibility(View.GONE);
                return;
            default:
                return;

        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                break;
        }
    }
}
