// Stand-in for the ads SDK's shaded Tink HmacKeyFormat proto and its HmacParams (obfuscated name).
package com.google.android.gms.internal.ads;

import java.io.Serializable;

/**
 * Params takes its hash and tag size by constructor, unlike Tink's builder-made proto.
 */
public final class uc1 extends TinkProto {
    Params params;
    int keySize;

    public static Builder x() {
        return new Builder(new uc1());
    }

    public static void C(uc1 message, Params params) {
        message.params = params;
    }

    public static void D(uc1 message, int keySize) {
        message.keySize = keySize;
    }

    public static final class Params implements Serializable {
        private final Object hash;
        private final int tagSize;

        public Params(Object hash, int tagSize) {
            this.hash = hash;
            this.tagSize = tagSize;
        }

        public int v() {
            return tagSize;
        }

        public Object w() {
            return hash;
        }
    }
}
