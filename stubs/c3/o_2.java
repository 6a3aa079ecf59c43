// Stand-in for Play Billing's ProductDetails.PricingPhase under its obfuscated name:
// a = formatted price, b = currency code, c = billing period (ISO 8601), d = recurrence mode.
package c3;

public class o_2 {
    public String a;
    public String b;
    public String c;
    public int d;
}
