// Stand-in for the ads SDK's shaded Tink AES-CTR-HMAC proto converters (obfuscated name). The
// variant, output-prefix and hash values are the same objects on both sides here.
package com.google.android.gms.internal.ads;

public final class r61 {
    public static uc1.Params c(p61 parameters) {
        return new uc1.Params(parameters.f, parameters.d);
    }

    public static Object d(Object variant) {
        return variant;
    }

    public static Object a(Object hash) {
        return hash;
    }

    public static Object b(Object outputPrefix) {
        return outputPrefix;
    }
}
