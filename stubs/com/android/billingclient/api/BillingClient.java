// Stand-in for Play Billing's BillingClient: the calls the app makes; c3.c_2 carries them out.
package com.android.billingclient.api;

import android.app.Activity;

import c3.l_2;
import p5.d_2;

public abstract class BillingClient {
    public @interface ProductType {
        /**
         * Only SUBS is defined in this stub; Play Billing's ProductType also has INAPP, the string
         * "inapp".
         */
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryPurchasesAsync(l_2 params, PurchasesResponseListener listener);

    public abstract void consumeAsync(l_2 params, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(d_2 params, AcknowledgePurchaseResponseListener listener);

    /** endConnection() */
    public abstract void c();
}
