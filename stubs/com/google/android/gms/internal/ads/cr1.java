// Stand-in for the ads SDK's media extractors factory (obfuscated name).
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public interface cr1 {
    o0_2[] v(Uri uri, Map<?, ?> headers);
}
