// Stand-in for the ads SDK's shaded Tink ChaCha20Poly1305Key proto (obfuscated name).
package com.google.android.gms.internal.ads;

public final class oc1 extends TinkProto {
    xe1 keyValue;

    public static Builder w() {
        return new Builder(new oc1());
    }

    public static void B(oc1 message, xe1 keyValue) {
        message.keyValue = keyValue;
    }
}
