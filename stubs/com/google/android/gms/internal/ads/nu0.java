// Stand-in for an ads SDK function interface (obfuscated name).
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface nu0 {
    Object f_3(Object input) throws JSONException;
}
