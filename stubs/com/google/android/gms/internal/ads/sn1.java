// Stand-in for an obfuscated Play services holder of a long preference (0 when unset).
package com.google.android.gms.internal.ads;

public class sn1 {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
