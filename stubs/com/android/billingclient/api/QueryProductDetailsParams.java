// Stand-in for Play Billing's QueryProductDetailsParams, built from its builder (e.v0_2).
package com.android.billingclient.api;

import c3.w_2;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {
    public final List<w_2> products;

    public QueryProductDetailsParams(e.v0_2 builder) {
        products = new ArrayList<>(builder.products);
    }
}
