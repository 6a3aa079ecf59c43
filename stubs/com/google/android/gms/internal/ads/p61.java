// Stand-in for the ads SDK's shaded Tink AesCtrHmacAeadParameters (obfuscated name): a = AES key
// size, b = HMAC key size, c = IV size, d = tag size, e = variant, f = hash type.
package com.google.android.gms.internal.ads;

public final class p61 extends u51 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final Object e;
    public final Object f;

    public p61(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, Object variant, Object hash) {
        a = aesKeySize;
        b = hmacKeySize;
        c = ivSize;
        d = tagSize;
        e = variant;
        f = hash;
    }
}
