// Stand-in for the ads SDK's media crypto info (obfuscated name); no fields are used here.
package com.google.android.gms.internal.ads;

public final class il1 {
}
