// Stand-in for the ads SDK's shaded Tink ProtoParametersSerialization (obfuscated name): b = the
// key template.
package com.google.android.gms.internal.ads;

public final class w91 {
    public final ad1 b;

    private w91(ad1 template) {
        b = template;
    }

    public static w91 b(ad1 template) {
        return new w91(template);
    }
}
