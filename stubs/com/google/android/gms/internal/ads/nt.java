// Stand-in for the ads SDK's media parser exception (obfuscated name).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class nt extends IOException {
    private nt(String message, Throwable cause) {
        super(message, cause);
    }

    public static nt a(String message, Throwable cause) {
        return new nt(message, cause);
    }
}
