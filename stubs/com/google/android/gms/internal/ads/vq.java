// Stand-in for two ads SDK shaded Tink builders merged under one name (obfuscated): the
// AesEaxParameters builder (r, l, A, I = variant, J builds) and the AesCtrHmacAeadKey builder
// (F = parameters, G/H = AES/HMAC key bytes, I = id requirement, I() builds).
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.y4_2;

public final class vq {
    public Object F;
    public Object G;
    public Object H;
    public Object I;
    private int keySize;
    private int ivSize;
    private int tagSize;

    public vq() {
    }

    public vq(tq unused) {
    }

    public void r(int size) {
        keySize = size;
    }

    public void l(int size) {
        ivSize = size;
    }

    // AES-EAX keys of this kind always use a 16-byte tag.
    public void A() {
        tagSize = 16;
    }

    public u51 J() {
        return new AesEaxParameters(keySize, ivSize, tagSize, I);
    }

    public y4_2 I() {
        return new AesCtrHmacAeadKey((p61) F, (km0) G, (km0) H, (Integer) I);
    }

    public static final class AesEaxParameters extends u51 {
        public final int keySize;
        public final int ivSize;
        public final int tagSize;
        public final Object variant;

        AesEaxParameters(int keySize, int ivSize, int tagSize, Object variant) {
            this.keySize = keySize;
            this.ivSize = ivSize;
            this.tagSize = tagSize;
            this.variant = variant;
        }
    }

    public static final class AesCtrHmacAeadKey extends y4_2 {
        public final p61 parameters;
        public final km0 aesKey;
        public final km0 hmacKey;
        public final Integer idRequirement;

        AesCtrHmacAeadKey(p61 parameters, km0 aesKey, km0 hmacKey, Integer idRequirement) {
            this.parameters = parameters;
            this.aesKey = aesKey;
            this.hmacKey = hmacKey;
            this.idRequirement = idRequirement;
        }
    }
}
