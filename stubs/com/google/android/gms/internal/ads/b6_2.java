// Stand-in for the ads SDK's media format (obfuscated name); a type only here.
package com.google.android.gms.internal.ads;

public final class b6_2 {
}
