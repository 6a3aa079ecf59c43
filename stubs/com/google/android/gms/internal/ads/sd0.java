// Stand-in for an ads SDK object merged from several lambdas (obfuscated name); a type only here.
package com.google.android.gms.internal.ads;

public class sd0 {
    public sd0(int id) {
    }
}
