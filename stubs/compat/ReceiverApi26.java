// Stand-in for AndroidX ContextCompat.registerReceiver on API 26-32: only RECEIVER_VISIBLE_TO_INSTANT_APPS is passed.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Unlike AndroidX, a RECEIVER_NOT_EXPORTED flag adds no receiver permission here; it is simply
 * masked away.
 */
public final class ReceiverApi26 {
    public static Intent register(Context c, BroadcastReceiver r, IntentFilter f, String permission, Handler h, int flags) {
        return c.registerReceiver(r, f, permission, h, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }
}
