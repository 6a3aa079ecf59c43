// Stand-in for the ads SDK's media buffer base (obfuscated name); flags are the buffer's flags.
package com.google.android.gms.internal.ads;

public class t3_2 {
    public int flags;
}
