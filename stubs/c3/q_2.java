// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails under its obfuscated name:
// a = offer token, b = pricing phases.
package c3;

import com.android.billingclient.api.ProductDetails;

public class q_2 {
    public String a;
    public ProductDetails.PricingPhases b = new ProductDetails.PricingPhases();
}
