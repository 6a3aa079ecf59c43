// Stand-in for the ads SDK's shaded Tink AesCtrHmacAeadKey proto and its two inner keys
// (obfuscated name): each has a version, params and key bytes.
package com.google.android.gms.internal.ads;

import java.io.Serializable;

public final class ob1 extends TinkProto {
    int version;
    AesKey aes;
    HmacKey hmac;

    public static ob1 y(xe1 bytes, hf1 registry) throws bg1 {
        return parse(bytes, ob1.class);
    }

    public int v() {
        return version;
    }

    public AesKey z() {
        return aes;
    }

    public HmacKey A() {
        return hmac;
    }

    public static final class AesKey implements Serializable {
        int version;
        xb1 params;
        xe1 key;

        public int v() {
            return version;
        }

        public xe1 A() {
            return key;
        }

        public xb1 z() {
            return params;
        }
    }

    public static final class HmacKey implements Serializable {
        int version;
        uc1.Params params;
        xe1 key;

        public int v() {
            return version;
        }

        public xe1 B() {
            return key;
        }

        public uc1.Params A() {
            return params;
        }
    }
}
