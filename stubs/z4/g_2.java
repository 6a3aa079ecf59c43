// Stand-in for Google Mobile Ads' AdRequest (the constructor is Builder.build()).
package z4;

public class g_2 {
    public g_2(f_2 builder) {
    }
}
