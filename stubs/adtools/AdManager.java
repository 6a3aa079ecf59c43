// Stand-in for an ads SDK manager (invented name): report() logs a result's detail.
package adtools;

import android.content.Context;
import android.util.Log;

public class AdManager {
    public static void report(Context context, Object detail, boolean first, boolean second) {
        Log.i("AdManager", "Ad result: " + detail);
    }
}
