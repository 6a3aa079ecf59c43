// Stand-in for the ads SDK's shaded Tink ProtoKeySerialization (obfuscated name): a = type URL,
// c = key proto bytes, d = key material type, e = output prefix, f = id requirement.
package com.google.android.gms.internal.ads;

public final class v91 implements z91 {
    public final String a;
    public final xe1 c;
    public final int d;
    public final Object e;
    public final Integer f;

    private v91(String typeUrl, xe1 value, int materialType, Object prefix, Integer idRequirement) {
        a = typeUrl;
        c = value;
        d = materialType;
        e = prefix;
        f = idRequirement;
    }

    public static v91 a(String typeUrl, xe1 value, int materialType, Object prefix, Integer idRequirement) {
        return new v91(typeUrl, value, materialType, prefix, idRequirement);
    }
}
