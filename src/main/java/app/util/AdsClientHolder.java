/*
 * Keeps one lazily created zg for the whole process, built on the first request under a lock on
 * INSTANCE from the application context when available; contexts passed by later callers are
 * ignored.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.internal.ads.zg;

public final class AdsClientHolder {
    public static final AdsClientHolder INSTANCE = new AdsClientHolder();

    public zg helper = null;

    public static zg getHelper(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.helper == null) {
                INSTANCE.helper = new zg(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            return INSTANCE.helper;
        }
    }

}
