// Stand-in for the Google Mobile Ads SDK's VideoOptions parcel.
package g5;

public class y2_2 {
    public y2_2(i3.l_2 videoOptions) {
    }
}
