// Stand-in for an ads SDK shaded Tink primitive (obfuscated name): key value and output prefix.
package com.google.android.gms.internal.ads;

public final class be1 {
    public final xe1 a;
    public final Object b;

    public be1(xe1 keyValue, Object outputPrefix) {
        a = keyValue;
        b = outputPrefix;
    }
}
