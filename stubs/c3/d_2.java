// Stand-in for Play Billing's BillingClientStateListener under its obfuscated name.
package c3;

public interface d_2 {
    void onBillingSetupFinished(j_2 billingResult);

    void onBillingServiceDisconnected();
}
