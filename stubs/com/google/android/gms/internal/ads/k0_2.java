// Stand-in for an ads SDK callback interface (obfuscated name) that takes a reward item.
package com.google.android.gms.internal.ads;

public interface k0_2 {
    void k(pq0 value);
}
