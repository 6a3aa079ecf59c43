// Stand-in for an ads SDK object merged from several lambdas (obfuscated name); id picks the role.
package com.google.android.gms.internal.ads;

public class yn1 {
    public final int id;

    public yn1(int id) {
        this.id = id;
    }
}
