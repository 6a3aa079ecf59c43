// Stand-in for Play Billing's ProductDetails; its fields are those of c3.r.
package com.android.billingclient.api;

import c3.o_2;

import java.util.ArrayList;
import java.util.List;

public class ProductDetails extends c3.r {
    public static class SubscriptionOfferDetails extends c3.q_2 {
    }

    public static class PricingPhases {
        public List<o_2> a = new ArrayList<>();
    }
}
