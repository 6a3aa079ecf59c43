package app.garranor;

import android.os.Handler;

import common.AppState;

/**
 * The owner's owner must be a PromptFragment. Phase 0 calls b0(12), then posts i_2 with code 19
 * after 300 ms. Any other phase passes AppState.stylePosition as read at run time.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final int phase;
    public final ResponseCallback owner;

    public DelayedScrollRunnable(ResponseCallback responseCallback, int i) {
        this.phase = i;
        this.owner = responseCallback;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                ((PromptFragment) this.owner.owner).stylesRecycler.b0(12);
                new Handler().postDelayed(new androidx.activity.i_2(19, this), 300);
                return;
            default:
                ((PromptFragment) this.owner.owner).stylesRecycler.b0(AppState.stylePosition);
                return;
        }
    }
}
