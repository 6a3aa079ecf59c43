// Stand-in for the ads SDK's shaded Tink Key base (obfuscated name, in this package).
package com.google.android.gms.internal.measurement;

public abstract class y4_2 {
}
