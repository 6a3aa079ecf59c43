// Stand-in for an SDK class holding merged statics (obfuscated name): g = HDMI audio state
// (1 unplugged, 2 plugged); b() adds a suppressed exception to a cause.
package com.google.android.gms.internal.play_billing;

public final class k0_2 {
    public static int g;

    public static void b(Throwable cause, Throwable suppressed) {
        cause.addSuppressed(suppressed);
    }
}
