// Stand-in for the Google Mobile Ads SDK's MediaContent implementation.
package g5;

public class n2_2 {
    public n2_2(Object binder) {
    }
}
