// Stand-in for Play services' PlatformVersion (obfuscated name): v() = running on Android 8 or later.
package m6;

import android.os.Build;

public final class y_2 {
    public static boolean v() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
