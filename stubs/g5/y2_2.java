// Stand-in for the Google Mobile Ads SDK's VideoOptions parcel.
package g5;

import com.google.android.gms.ads.VideoOptions;

public class y2_2 {
    public y2_2(VideoOptions videoOptions) {
    }
}
