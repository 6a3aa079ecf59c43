// Stand-in for the ads SDK's shaded Tink ChaCha20Poly1305 variant converter (obfuscated name);
// variant and output prefix are the same objects here.
package com.google.android.gms.internal.ads;

public final class p71 {
    public static Object b(Object variant) {
        return variant;
    }
}
