// Stand-in for the ads SDK's shaded Tink parameters serializer (obfuscated name).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface w81 {
    w91 d(u51 parameters) throws GeneralSecurityException;
}
