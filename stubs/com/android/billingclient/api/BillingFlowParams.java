// Stand-in for Play Billing's BillingFlowParams: the products the flow is for.
package com.android.billingclient.api;

import c3.f_2;

import java.util.List;

public class BillingFlowParams {
    public final List<f_2> products;

    public BillingFlowParams(List<f_2> products) {
        this.products = products;
    }
}
