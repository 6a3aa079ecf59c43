// Stand-in for an ads SDK value read from a JSON object (obfuscated name); it keeps the object.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class sr {
    public final JSONObject a;

    public sr(JSONObject json) {
        a = json;
    }
}
