/*
 * Looks up a currency symbol by country code in the bundled currencies.json asset, which it reads
 * through Jsonperser on every call, and falls back to a fixed symbol when the asset is missing,
 * unparsable or lacks the code.
 */
package com.cyriza.generator.Utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyHelper {

    private Context context;

    public CurrencyHelper(Context context) {
        this.context = context;
    }

    public String getCountrySymbol(String countryCode) {
        String jsonString = Jsonperser.loadJSONFromAsset(context, "currencies.json");
        if (jsonString != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has(countryCode)) {
                    return jsonObject.getString(countryCode);
                }

            } catch (JSONException e) {
                Log.e("===", "getCountrySymbol: " + e.getMessage());
            }
        } else {
            Log.e("===", "getCountrySymbol: JSON data is null");
        }
        // Reached when the asset could not be read, parsing failed or the code is absent, so
        // callers never get null.
        return "₹";
    }
}
