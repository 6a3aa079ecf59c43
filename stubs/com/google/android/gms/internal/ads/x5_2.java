// Stand-in for the ads SDK's subtitle style (obfuscated name): attributes by name; b() takes over
// the attributes of another style that this one does not set.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class x5_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    public x5_2 b(x5_2 other) {
        if (other != null) {
            other.a.forEach(a::putIfAbsent);
        }
        return this;
    }
}
