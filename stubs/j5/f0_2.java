// Stand-in for the Google Mobile Ads SDK's client logger: writes to the Android log.
package j5;

import android.util.Log;

public class f0_2 {
    private static final String TAG = "Ads";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message) {
        Log.w(TAG, message);
    }

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
