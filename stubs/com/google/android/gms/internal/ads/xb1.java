// Stand-in for the ads SDK's shaded Tink AesCtrParams proto (obfuscated name): the IV size.
package com.google.android.gms.internal.ads;

public final class xb1 extends TinkProto {
    int ivSize;

    public static Builder w() {
        return new Builder(new xb1());
    }

    public static void z(xb1 message, int ivSize) {
        message.ivSize = ivSize;
    }

    public int v() {
        return ivSize;
    }
}
