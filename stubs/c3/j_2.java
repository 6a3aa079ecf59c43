// Stand-in for Play Billing's BillingResult under its obfuscated name (see BillingResult):
// a = response code, b = debug message.
package c3;

public class j_2 {
    public int a;
    public String b;
}
