// Stand-in for the ads SDK's shaded protobuf ExtensionRegistryLite (obfuscated name).
package com.google.android.gms.internal.ads;

public final class hf1 {
    public static final hf1 b = new hf1();
}
