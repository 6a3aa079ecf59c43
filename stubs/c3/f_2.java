// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams under its obfuscated name.
package c3;

public class f_2 {
    public final r productDetails;
    public final String offerToken;

    public f_2(r productDetails, String offerToken) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
    }
}
