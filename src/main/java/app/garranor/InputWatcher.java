package app.garranor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import common.AppState;

/**
 * Kind 0 watches the prompt field, and kind 1 watches the negative field. Any other kind expects a
 * SearchView target. The target must match the kind, or the casts throw.
 */
public final class InputWatcher implements TextWatcher {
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
                // Non-empty text is saved trimmed to both preferences and AppState, so "  " is
                // saved as "". Text cleared to empty only hides the clear button and keeps the
                // last saved value.
                if (editable.length() > 0) {
                    PromptFragment promptFragment = (PromptFragment) this.target;
                    promptFragment.clearPromptView.setVisibility(View.VISIBLE);
                    promptFragment.prefManager.setString("prompt", promptFragment.promptInput.getText().toString().trim());
                    AppState.prompt = ((PromptFragment) this.target).promptInput.getText().toString().trim();
                    return;
                }
                ((PromptFragment) this.target).clearPromptView.setVisibility(8);
                return;
            case 1:
                // Same rule for the negative prompt, under the "negative" key and
                // AppState.negativePrompt.
                if (editable.length() > 0) {
                    PromptFragment promptFragment = (PromptFragment) this.target;
                    promptFragment.clearNegativeView.setVisibility(View.VISIBLE);
                    AppState.negativePrompt = promptFragment.negativeInput.getText().toString().trim();
                    ((PromptFragment) this.target).prefManager.setString("negative", ((PromptFragment) this.target).negativeInput.getText().toString().trim());
                    return;
                }
                PromptFragment promptFragment = (PromptFragment) this.target;
                promptFragment.clearNegativeView.setVisibility(8);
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
                // Text changes of the search view's query field
                boolean hasText;
                // For other kinds, only onTextChanged does any work, because afterTextChanged
                // returns at once. C0 copies T's text, and x receives whether it is non-empty.
                SearchView searchView = (SearchView) this.target;
                searchView.C0 = searchView.T.getText();
                boolean showAlternate = true;
                if (TextUtils.isEmpty(searchView.C0)) {
                    hasText = false;
                } else {
                    hasText = true;
                }
                searchView.x(hasText);
                // d0 becomes visible (0) only when B0 is set, u0 is clear and the text is empty.
                // In that same case b0 is hidden. Otherwise d0 is GONE (8).
                if (searchView.B0 && !searchView.u0 && !hasText) {
                    searchView.b0.setVisibility(View.GONE);
                } else {
                    showAlternate = false;
                }
                searchView.d0.setVisibility(showAlternate ? 0 : 8);
                searchView.t();
                searchView.w();
                charSequence.toString();
                break;
        }
    }
}
