// Stand-in for an ads SDK shaded Tink key (obfuscated name): h holds its key proto (in F), i is the
// output prefix.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.y4_2;

public final class y61 extends y4_2 {
    public TinkProto.Builder h;
    public Object i;
}
