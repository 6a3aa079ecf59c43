// Stand-in for an ads SDK static (obfuscated name, not the image library's): z() reads the ads
// debug-logging setting again. The stand-in SDK has none, so logging stays off.
package com.bumptech.glide;

import android.content.Context;

import com.google.android.gms.internal.ads.uu;

public final class e_2 {
    public static void z(Context context) {
        synchronized (uu.lock) {
            uu.debugLoggingEnabled = false;
            uu.settingRead = true;
        }
    }
}
