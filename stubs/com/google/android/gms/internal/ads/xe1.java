// Stand-in for the ads SDK's shaded protobuf ByteString (obfuscated name): immutable bytes.
package com.google.android.gms.internal.ads;

import java.io.Serializable;
import java.util.Arrays;

public final class xe1 implements Serializable {
    private final byte[] a;

    private xe1(byte[] bytes) {
        a = bytes;
    }

    public static xe1 I(byte[] bytes, int offset, int length) {
        return new xe1(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int p() {
        return a.length;
    }

    public byte[] b() {
        return a.clone();
    }
}
