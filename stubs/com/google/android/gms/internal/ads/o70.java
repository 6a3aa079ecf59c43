// Stand-in for an ads SDK listener-event interface (obfuscated name): f() delivers an event to a target.
package com.google.android.gms.internal.ads;

public interface o70 {
    void f(Object target);
}
