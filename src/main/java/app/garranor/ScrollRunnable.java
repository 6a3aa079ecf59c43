package app.garranor;

import android.os.Handler;

import common.AppState;

/**
 * Steps 0, 2 and 4 call b0(12), then post i_2 with codes 16, 17 and 18 after 300 ms. Steps 1, 3
 * and any other value pass AppState.stylePosition as read at run time, not at construction.
 */
public final class ScrollRunnable implements Runnable {
    public final int step;
    public final PromptFragment fragment;

    public ScrollRunnable(PromptFragment promptFragment, int i) {
        this.step = i;
        this.fragment = promptFragment;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0:
                this.fragment.stylesRecycler.b0(12);
                new Handler().postDelayed(new androidx.activity.i_2(16, this), 300);
                return;
            case 1:
                this.fragment.stylesRecycler.b0(AppState.stylePosition);
                return;
            case 2:
                this.fragment.stylesRecycler.b0(12);
                new Handler().postDelayed(new androidx.activity.i_2(17, this), 300);
                return;
            case 3:
                this.fragment.stylesRecycler.b0(AppState.stylePosition);
                return;
            case 4:
                this.fragment.stylesRecycler.b0(12);
                new Handler().postDelayed(new androidx.activity.i_2(18, this), 300);
                return;
            default:
                this.fragment.stylesRecycler.b0(AppState.stylePosition);
                return;
        }
    }
}
