// Stand-in for an ads SDK shaded Tink key proto (obfuscated name): b() is its key value.
package com.google.android.gms.internal.ads;

public final class me1 extends TinkProto {
    xe1 keyValue;

    public xe1 b() {
        return keyValue;
    }
}
