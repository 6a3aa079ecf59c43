// Stand-in for Play Billing's BillingClientStateListener; it is also c3.d_2, its obfuscated name.
package com.android.billingclient.api;

public interface BillingClientStateListener extends c3.d_2 {
    void onBillingSetupFinished(BillingResult billingResult);

    @Override
    default void onBillingSetupFinished(c3.j_2 billingResult) {
        onBillingSetupFinished((BillingResult) billingResult);
    }
}
