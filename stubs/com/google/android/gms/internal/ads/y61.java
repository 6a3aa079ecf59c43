// Stand-in for an ads SDK shaded Tink key (obfuscated name): h holds its key proto (in F), i is the
// output prefix.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.y4_2;

public final class y61 extends y4_2 {
    public final TinkProto.Builder h;
    public final Object i;

    public y61(TinkProto.Builder keyProto, Object outputPrefix) {
        h = keyProto;
        i = outputPrefix;
    }
}
