// Stand-in for an ads SDK holder of GMSG statics (obfuscated name).
package com.google.android.gms.internal.ads;

public final class nl {
    public static final dl a = new dl();
}
