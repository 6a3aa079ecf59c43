// Stand-in for androidx.activity.EdgeToEdge (activity 1.8+, which this build's aapt cannot link):
// the same work through core's WindowCompat, content drawn behind the system bars.
package androidx.activity;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
