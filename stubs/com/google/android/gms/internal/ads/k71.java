// Stand-in for the ads SDK's shaded Tink ChaCha20Poly1305Key (obfuscated name): h = key bytes,
// g = parameters (a = variant), j = id requirement.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.y4_2;

public final class k71 extends y4_2 {
    public km0 h;
    public Params g;
    public Integer j;

    public static final class Params extends u51 {
        public Object a;
    }
}
