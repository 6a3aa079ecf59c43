// Stand-in for an ads SDK object merged from several lambdas (obfuscated name); id picks the role.
package com.google.android.gms.internal.ads;

public class sd0 {
    public final int id;

    public sd0(int id) {
        this.id = id;
    }
}
