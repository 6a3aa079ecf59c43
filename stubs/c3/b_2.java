// Stand-in for Play Billing's BillingClient under its obfuscated name: g = startConnection,
// e = queryProductDetailsAsync, f = queryPurchasesAsync; c_2 carries them out.
package c3;

import billing.PurchaseQueryListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

public abstract class b_2 extends BillingClient {
    public abstract void g(d_2 listener);

    public abstract void f(l_2 params, PurchaseQueryListener listener);

    public void e(x_2 params, ProductDetailsResponseListener listener) {
        queryProductDetailsAsync(params, listener);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        g(listener);
    }

    @Override
    public void queryPurchasesAsync(l_2 params, PurchasesResponseListener listener) {
        f(params, listener);
    }
}
