// Stand-in for Google Mobile Ads' LoadAdError.
package z4;

public class n_2 extends a_2 {
}
