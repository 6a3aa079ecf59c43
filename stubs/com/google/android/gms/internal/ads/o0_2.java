// Stand-in for the ads SDK's media extractor type (obfuscated name).
package com.google.android.gms.internal.ads;

public interface o0_2 {
}
