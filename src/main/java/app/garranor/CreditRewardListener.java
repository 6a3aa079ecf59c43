/*
 * Grants one credit when a rewarded ad closes. It reaches the fragment through the click listener,
 * reads the stored CREDIT count, stores that count plus one and shows a short toast.
 */
package app.garranor;

import android.widget.Toast;

import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.Utils.PrefManager;

public final class CreditRewardListener implements AdmobHelp.AdCloseListener {

    public final RewardAdClickListener watermarkListener;

    public CreditRewardListener(RewardAdClickListener watermarkListener) {
        this.watermarkListener = watermarkListener;
    }

    @Override
    public final void onAdClosed() {
        PrefManager prefManager = new PrefManager(watermarkListener.fragment.getContext());
        // A count of 0 becomes 1, which is enough to pass the zero-credit check in
        // FaceClickListener's generate branch.
        int currentCredit = prefManager.getInt("CREDIT");
        prefManager.setInt("CREDIT", currentCredit + 1);

        Toast.makeText(watermarkListener.fragment.getContext(), "1 Credit Added", Toast.LENGTH_SHORT).show();
    }
}
