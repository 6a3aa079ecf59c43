// Stand-in for the ads SDK's media library info (obfuscated name): a() registers a module name.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;

public final class um {
    public static final LinkedHashSet<String> b = new LinkedHashSet<>();

    public static synchronized void a(String name) {
        b.add(name);
    }
}
