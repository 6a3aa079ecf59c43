// Stand-in for the ads SDK's shaded Tink AES-EAX variant converter (obfuscated name); output
// prefix and variant are the same objects here.
package com.google.android.gms.internal.ads;

public final class x61 {
    public static Object a(Object outputPrefix) {
        return outputPrefix;
    }
}
