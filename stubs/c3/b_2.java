// Stand-in for Play Billing's BillingClient under its obfuscated name: g = startConnection,
// e = queryProductDetailsAsync, f = queryPurchasesAsync, each handed on to the real-named call.
package c3;

import billing.PurchaseQueryListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

public abstract class b_2 extends BillingClient {
    public void g(d_2 listener) {
        startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                listener.onBillingSetupFinished(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onBillingServiceDisconnected();
            }
        });
    }

    public void e(x_2 params, ProductDetailsResponseListener listener) {
        queryProductDetailsAsync(params, listener);
    }

    public void f(l_2 params, PurchaseQueryListener listener) {
        queryPurchasesAsync(params, listener::onPurchasesQueried);
    }
}
