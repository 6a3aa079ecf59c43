// Stand-in for an ads SDK helper made once per process from a Context (obfuscated name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zg {
    public zg(Context context) {
    }
}
