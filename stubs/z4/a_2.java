// Stand-in for Google Mobile Ads' AdError (a = code, b = message); the plain ads never fail.
package z4;

public class a_2 {
    public int a;
    public String b;
}
