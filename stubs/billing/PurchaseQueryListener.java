// Stand-in: Play Billing's PurchasesResponseListener under the name SplashListener uses.
package billing;

import java.util.List;

public interface PurchaseQueryListener {
    void onPurchasesQueried(QueryResult result, List list);
}
