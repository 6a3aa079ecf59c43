/*
 * Scrolls a PromptFragment's styles RecyclerView to the selected style when posted as a Runnable;
 * the step picks either a two-stage scroll through position 12 or a direct scroll.
 */
package app.garranor;

import android.os.Handler;

import common.AppState;

/**
 * Steps 0, 2 and 4 scroll to 12, then to the style after 300 ms. Steps 1, 3
 * and any other value pass AppState.stylePosition as read at run time, not at construction.
 */
public final class ScrollRunnable implements Runnable {
    public final int step;
    public final PromptFragment fragment;

    public ScrollRunnable(PromptFragment promptFragment, int step) {
        this.step = step;
        this.fragment = promptFragment;
    }

    @Override
    public final void run() {
        // Example: with stylePosition 3 at step 0, it scrolls to 12 now, then to 3 about 300 ms
        // later. The inner lambda reads AppState.stylePosition when it runs, so a change made
        // within those 300 ms is picked up.
        switch (this.step) {
            case 0:
                this.fragment.stylesRecycler.smoothScrollToPosition(12);
                // Handler() binds to the Looper of the thread running run(), so the follow-up
                // scroll runs on that same thread.
                new Handler().postDelayed(() -> this.fragment.stylesRecycler.smoothScrollToPosition(AppState.stylePosition), 300);
                return;
            case 1:
                this.fragment.stylesRecycler.smoothScrollToPosition(AppState.stylePosition);
                return;
            case 2:
                this.fragment.stylesRecycler.smoothScrollToPosition(12);
                new Handler().postDelayed(() -> this.fragment.stylesRecycler.smoothScrollToPosition(AppState.stylePosition), 300);
                return;
            case 3:
                this.fragment.stylesRecycler.smoothScrollToPosition(AppState.stylePosition);
                return;
            case 4:
                this.fragment.stylesRecycler.smoothScrollToPosition(12);
                new Handler().postDelayed(() -> this.fragment.stylesRecycler.smoothScrollToPosition(AppState.stylePosition), 300);
                return;
            default:
                this.fragment.stylesRecycler.smoothScrollToPosition(AppState.stylePosition);
                return;
        }
    }
}
