// Stand-in for the ads SDK's shaded Tink AesEaxKeyFormat proto (obfuscated name): key size and
// params (the IV size).
package com.google.android.gms.internal.ads;

public final class bc1 extends TinkProto {
    int keySize;
    xb1 params;

    public static bc1 y(xe1 bytes, hf1 registry) throws bg1 {
        return parse(bytes, bc1.class);
    }

    public int v() {
        return keySize;
    }

    public xb1 z() {
        return params;
    }
}
