// Stand-in for the ads SDK's media "buffer too small" exception (obfuscated name).
package com.google.android.gms.internal.ads;

public class kl1 extends IllegalStateException {
    public final int a;
    public final int b;

    public kl1(int currentCapacity, int requiredCapacity) {
        super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        a = currentCapacity;
        b = requiredCapacity;
    }
}
