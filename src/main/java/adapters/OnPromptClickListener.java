package adapters;

import android.view.View;

import com.cyriza.generator.Retrofit.GetPrompt;

/** Called when a sample prompt in the PromptAdapter grid is tapped. */
public interface OnPromptClickListener {
    void onItemClick(View view, GetPrompt obj, int position);
}
