// Stand-in for Google Mobile Ads' InitializationStatus.
package e5;

public class b_2 {
}
