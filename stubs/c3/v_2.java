// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder under its obfuscated name:
// a = product id, b = product type, a() = build().
package c3;

public class v_2 {
    public String a;
    public String b;

    public v_2(int unused) {
    }

    public w_2 a() {
        return new w_2(a, b);
    }
}
