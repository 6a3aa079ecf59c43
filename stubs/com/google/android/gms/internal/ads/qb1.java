// Stand-in for the ads SDK's shaded Tink AesCtrHmacAeadKeyFormat proto (obfuscated name).
package com.google.android.gms.internal.ads;

public final class qb1 extends TinkProto {
    ub1 aes;
    uc1 hmac;

    public static Builder v() {
        return new Builder(new qb1());
    }

    public static void A(qb1 message, ub1 aes) {
        message.aes = aes;
    }

    public static void B(qb1 message, uc1 hmac) {
        message.hmac = hmac;
    }
}
