// Stand-in for the ads SDK's shaded Tink parameters parser (obfuscated name).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface s91 {
    u51 o(w91 serializedParameters) throws GeneralSecurityException;
}
