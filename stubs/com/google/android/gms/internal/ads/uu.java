// Stand-in for the ads SDK's debug-logging state (obfuscated name): whether the setting has been
// read, and whether debug logging is on.
package com.google.android.gms.internal.ads;

public final class uu {
    public static final Object lock = new Object();
    public static boolean settingRead;
    public static boolean debugLoggingEnabled;
}
