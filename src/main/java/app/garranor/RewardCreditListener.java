/*
 * Grants the reward after a rewarded ad: when AdmobHelp reports the ad closed, it reads CREDIT
 * through a fresh PrefManager, stores that value plus one and shows a toast.
 */
package app.garranor;

import android.widget.Toast;

import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.Utils.PrefManager;

public final class RewardCreditListener implements AdmobHelp.AdCloseListener {
    public final WatchAdClickListener owner;

    public RewardCreditListener(WatchAdClickListener watchAdClickListener) {
        this.owner = watchAdClickListener;
    }

    @Override
    public final void onAdClosed() {
        // Grant one credit once the rewarded ad is closed
        PrefManager manager = new PrefManager(owner.fragment.getContext());
        // From 0 credits this stores 1, so the next Generate click skips the zero-credit branch.
        manager.setInt("CREDIT", manager.getInt("CREDIT") + 1);
        Toast.makeText(owner.fragment.getContext(), "1 Credit Added", Toast.LENGTH_SHORT).show();
    }
}
