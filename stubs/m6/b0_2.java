// Stand-in for the User Messaging Platform's main-thread check (obfuscated name).
package m6;

import android.os.Looper;

public class b0_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
