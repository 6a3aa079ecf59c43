// Stand-in for Play Billing's QueryPurchasesParams and ConsumeParams, merged under one obfuscated
// name: productType from the query builder, a = the purchase token to consume.
package c3;

public class l_2 {
    public String a;
    public String productType;

    public l_2() {
    }

    public l_2(k_2 builder) {
        productType = builder.b;
    }
}
