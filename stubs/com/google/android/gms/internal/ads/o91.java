// Stand-in for the ads SDK's shaded Tink key parser (obfuscated name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.y4_2;

import java.security.GeneralSecurityException;

public interface o91 {
    y4_2 r(z91 serializedKey) throws GeneralSecurityException;
}
