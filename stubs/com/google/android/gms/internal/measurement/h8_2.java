// Stand-in for an obfuscated Play services measurement flag gate: loads nothing here.
package com.google.android.gms.internal.measurement;

public final class h8_2 {
    public static void a() {
    }
}
