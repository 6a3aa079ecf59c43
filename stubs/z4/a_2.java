// Stand-in for Google Mobile Ads' AdError (a = code, b = message).
package z4;

public class a_2 {
    public int a;
    public String b;
}
