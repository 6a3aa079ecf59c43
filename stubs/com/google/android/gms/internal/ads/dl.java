// Stand-in for an ads SDK type (obfuscated name) read and left unused by ll.
package com.google.android.gms.internal.ads;

public final class dl {
}
