// Stand-in for Play Billing's ProductDetailsResponseListener (the list form of billing 5-7).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
