// Stand-in for the ads SDK's shaded protobuf InvalidProtocolBufferException (obfuscated name).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class bg1 extends IOException {
    public bg1(Throwable cause) {
        super(cause);
    }
}
