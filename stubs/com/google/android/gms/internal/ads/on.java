// Stand-in for an ads SDK interface (obfuscated name) that turns a JSON object into a value.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface on {
    Object t(JSONObject json);
}
