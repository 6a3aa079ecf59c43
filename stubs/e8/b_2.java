// Stand-in, billing role: an obfuscated (R8-merged) lambda class whose id 9 is a purchases-updated
// listener that ignores updates.
package e8;

import c3.j_2;
import c3.u_2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class b_2 implements u_2 {
    public b_2(int id) {
    }

    @Override
    public void onPurchasesUpdated(j_2 billingResult, List<Purchase> purchases) {
    }
}
