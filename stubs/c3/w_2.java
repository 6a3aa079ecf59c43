// Stand-in for Play Billing's QueryProductDetailsParams.Product under its obfuscated name.
package c3;

public class w_2 {
    public final String productId;
    public final String productType;

    public w_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
