// Stand-in for the ads SDK's debug-logging state (obfuscated name): b = lock, c = the setting has
// been read, d = debug logging is on.
package com.google.android.gms.internal.ads;

public final class uu {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
