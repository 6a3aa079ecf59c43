// Stand-in for Play Billing's Purchase: a = the signed purchase JSON, b = its signature, c = the
// parsed JSON; a() = purchase state, b() = purchase token, c() = product ids.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        a = originalJson;
        b = signature;
        c = new JSONObject(originalJson);
    }

    public int a() {
        return c.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public String b() {
        return c.optString("purchaseToken");
    }

    public List<String> c() {
        return Collections.singletonList(c.optString("productId"));
    }
}
