// Stand-in for Play Billing's PurchasesUpdatedListener; it is also c3.u_2, its obfuscated name.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener extends c3.u_2 {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    @Override
    default void onPurchasesUpdated(c3.j_2 billingResult, List<Purchase> purchases) {
        onPurchasesUpdated((BillingResult) billingResult, purchases);
    }
}
