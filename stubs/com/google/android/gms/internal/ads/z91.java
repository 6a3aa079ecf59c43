// Stand-in for the ads SDK's shaded Tink Serialization type (obfuscated name).
package com.google.android.gms.internal.ads;

public interface z91 {
}
