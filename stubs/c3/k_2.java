// Stand-in for Play Billing's QueryPurchasesParams.Builder under its obfuscated name: b = product type.
package c3;

public class k_2 {
    public String b;

    public k_2(int unused) {
    }
}
