// Stand-in for an ads SDK event target (obfuscated name): d() is the event it receives.
package com.google.android.gms.internal.ads;

public abstract class q40 {
    public abstract void d();
}
