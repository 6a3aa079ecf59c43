/*
 * Checks CurrencyHelper's symbol lookup: a known currency code gives its symbol, and an unknown
 * code falls back to the rupee sign.
 */
package com.cyriza.generator.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrencyHelperTest {
    @Test
    public void givesTheSymbolOfAKnownCodeAndRupeeOtherwise() {
        CurrencyHelper helper = new CurrencyHelper(RuntimeEnvironment.getApplication());
        assertEquals("€", helper.getCountrySymbol("EUR"));
        assertEquals("₹", helper.getCountrySymbol("XYZ"));
    }
}
