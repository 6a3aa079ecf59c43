package app.garranor;

import android.os.Handler;

import common.AppState;

/**
 * The owner's owner must be a PromptFragment. Phase 0 calls smoothScrollToPosition(12), then scrolls to the style
 * after 300 ms. Any other phase passes AppState.stylePosition as read at run time.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final int phase;
    public final ResponseCallback owner;

    public DelayedScrollRunnable(ResponseCallback responseCallback, int phase) {
        this.phase = phase;
        this.owner = responseCallback;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                ((PromptFragment) this.owner.owner).stylesRecycler.smoothScrollToPosition(12);
                new Handler().postDelayed(() -> ((PromptFragment) this.owner.owner).stylesRecycler.smoothScrollToPosition(AppState.stylePosition), 300);
                return;
            default:
                ((PromptFragment) this.owner.owner).stylesRecycler.smoothScrollToPosition(AppState.stylePosition);
                return;
        }
    }
}
