// Stand-in for Play Billing's AcknowledgePurchaseParams and its Builder, merged under one obfuscated
// name: a = purchase token.
package p5;

public class d_2 {
    public String a;

    public d_2() {
    }

    public d_2(int unused) {
    }
}
