// Stand-in for Google Mobile Ads' AdRequest.Builder.
package z4;

public class f_2 {
}
