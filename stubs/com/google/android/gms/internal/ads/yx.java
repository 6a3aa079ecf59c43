// Stand-in for the ads SDK's ad web view (obfuscated name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface yx {
    Context getContext();
}
