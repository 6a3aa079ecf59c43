// Stand-in for the ads SDK's shaded Tink SecretBytes (obfuscated name): a copy of key bytes.
package com.google.android.gms.internal.ads;

public final class km0 {
    private final byte[] a;

    private km0(byte[] bytes) {
        a = bytes;
    }

    public static km0 m(byte[] bytes) {
        return new km0(bytes.clone());
    }

    public byte[] q() {
        return a.clone();
    }
}
