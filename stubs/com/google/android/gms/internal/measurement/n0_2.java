// Stand-in for an SDK-internal type (obfuscated name) that u0_2's second constructor takes and ignores.
package com.google.android.gms.internal.measurement;

public class n0_2 {
}
