// Stand-in for one of the ads SDK's media extractors (obfuscated name); it parses nothing here.
package com.google.android.gms.internal.ads;

public class h4 implements o0_2 {
}
