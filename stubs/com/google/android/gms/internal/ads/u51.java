// Stand-in for the ads SDK's shaded Tink Parameters base (obfuscated name).
package com.google.android.gms.internal.ads;

public abstract class u51 {
}
