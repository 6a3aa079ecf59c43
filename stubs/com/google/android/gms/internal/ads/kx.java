// Stand-in for the ads SDK's ad view that knows the SDK version (obfuscated name): m().E is it.
package com.google.android.gms.internal.ads;

public interface kx {
    Version m();

    final class Version {
        public String E;
    }
}
