// Stand-in: Play Billing's BillingFlowParams.ProductDetailsParams.Builder under an obfuscated name:
// I() = setProductDetails, G = offer token, s() = build().
package com.google.android.gms.internal.measurement;

import c3.f_2;
import c3.r;

public class w4_2 {
    public String G;
    private r productDetails;

    public void I(r productDetails) {
        this.productDetails = productDetails;
    }

    public f_2 s() {
        return new f_2(productDetails, G);
    }
}
