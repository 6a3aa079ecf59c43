// Stand-in for an ads SDK provider interface (obfuscated name): a_5() yields the provided value.
package com.google.android.gms.internal.ads;

public interface t0_2 {
    Object a_5();
}
