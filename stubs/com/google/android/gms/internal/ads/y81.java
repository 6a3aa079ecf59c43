// Stand-in for the ads SDK's shaded Tink primitive constructor (obfuscated name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.y4_2;

import java.security.GeneralSecurityException;

public interface y81 {
    Object g_4(y4_2 key) throws GeneralSecurityException;
}
