// Stand-in for an obfuscated Play services measurement flag gate (its value is not used).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class bb_2 {
    public static final AtomicBoolean F = new AtomicBoolean(true);
}
