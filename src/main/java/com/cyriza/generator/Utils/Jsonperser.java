/*
 * Reads a whole asset file into a UTF-8 string for callers such as CurrencyHelper, and returns
 * null instead of throwing when it cannot be opened or read.
 */
package com.cyriza.generator.Utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Jsonperser {

    public static String loadJSONFromAsset(Context context, String fileName) {
        // Stays null if opening or reading fails, which CurrencyHelper treats as missing data.
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}
