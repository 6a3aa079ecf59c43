// Stand-in for the ads SDK's shaded Tink AesCtrKeyFormat proto (obfuscated name).
package com.google.android.gms.internal.ads;

public final class ub1 extends TinkProto {
    xb1 params;
    int keySize;

    public static Builder w() {
        return new Builder(new ub1());
    }

    public static void A(ub1 message, xb1 params) {
        message.params = params;
    }

    public static void B(ub1 message, int keySize) {
        message.keySize = keySize;
    }
}
