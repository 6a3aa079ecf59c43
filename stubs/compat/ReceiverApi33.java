// Stand-in for AndroidX ContextCompat.registerReceiver on API 33+ (core 1.9, not linkable here).
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverApi33 {
    public static Intent register(Context c, BroadcastReceiver r, IntentFilter f, String permission, Handler h, int flags) {
        return c.registerReceiver(r, f, permission, h, flags);
    }
}
