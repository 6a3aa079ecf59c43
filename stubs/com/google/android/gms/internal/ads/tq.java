// Stand-in for an ads SDK type (obfuscated name) passed as null to vq's constructor.
package com.google.android.gms.internal.ads;

public final class tq {
}
