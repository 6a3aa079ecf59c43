// Stand-in for Play Billing's PurchasesUpdatedListener under its obfuscated name.
package c3;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface u_2 {
    void onPurchasesUpdated(j_2 billingResult, List<Purchase> purchases);
}
