// Stand-in for Play Billing's PurchasesResponseListener; it is also billing.PurchaseQueryListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener extends billing.PurchaseQueryListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);

    @Override
    default void onPurchasesQueried(billing.QueryResult result, List list) {
        // A result that is not a BillingResult fails this cast with a ClassCastException.
        onQueryPurchasesResponse((BillingResult) result, list);
    }
}
