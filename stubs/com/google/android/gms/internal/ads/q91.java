// Stand-in for the ads SDK's shaded Tink key serializer (obfuscated name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.y4_2;

import java.security.GeneralSecurityException;

public interface q91 {
    v91 g(y4_2 key) throws GeneralSecurityException;
}
