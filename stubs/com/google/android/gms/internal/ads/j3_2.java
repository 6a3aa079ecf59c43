// Stand-in for one of the ads SDK's media extractors (obfuscated name); it parses nothing here.
package com.google.android.gms.internal.ads;

public class j3_2 implements o0_2 {
}
