// Stand-in for Play Billing's client (what BillingClient.newBuilder(..).setListener(..).build() gives),
// under its obfuscated name. It answers unpaid: the connection succeeds; product details come from
// catalogue.json beside this file; the billing flow takes no payment (USER_CANCELED, or
// ITEM_ALREADY_OWNED for a product that is owned); the only purchases owned are those a test
// puts in `recorded`. Callbacks come back on the calling thread: posted to its looper when it
// has one, at once otherwise. After c() (endConnection) every call answers SERVICE_DISCONNECTED.
package c3;

import billing.PurchaseQueryListener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads products and their types from catalogue.json and ownership from the static recorded list,
 * then passes each result through result(), which gives SERVICE_DISCONNECTED while ended is set;
 * recorded is shared by every instance, so a test's purchases stay until consumed or removed.
 */
public class c_2 extends b_2 {
    /** The purchases the store holds. Nothing but a test's own call adds to it. */
    public static final List<Purchase> recorded = new ArrayList<>();

    private final u_2 listener;
    private boolean ended;

    public c_2(Context context) {
        this(context, null);
    }

    public c_2(Context context, u_2 listener) {
        // This stub drops the context, unlike Play Billing, which binds to the Play Store service
        // with it.
        this.listener = listener;
    }

    @Override
    public void g(d_2 listener) {
        ended = false;
        // Setup always reports OK and onBillingServiceDisconnected is never called, unlike Play
        // Billing, which can report setup errors and calls it when the service connection drops.
        deliver(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        if (!ended) {
            JSONObject catalogue = catalogue();
            for (w_2 product : params.products) {
                JSONObject item = catalogue.optJSONObject(product.productId);
                if (item != null && item.optString("type").equals(product.productType)) {
                    found.add(productDetails(product.productId, item));
                }
            }
        }
        BillingResult result = result(BillingResponseCode.OK);
        deliver(() -> listener.onProductDetailsResponse(result, found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code = ended ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.USER_CANCELED;
        for (f_2 item : params.products) {
            for (Purchase purchase : recorded) {
                if (!ended && purchase.c().contains(item.productDetails.productId)) {
                    code = BillingResponseCode.ITEM_ALREADY_OWNED;
                }
            }
        }
        BillingResult result = new BillingResult(code,
                code == BillingResponseCode.USER_CANCELED ? "The billing stand-in takes no payment." : "");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    @Override
    public void f(l_2 params, PurchaseQueryListener listener) {
        List<Purchase> owned = new ArrayList<>();
        if (!ended) {
            JSONObject catalogue = catalogue();
            for (Purchase purchase : recorded) {
                for (String id : purchase.c()) {
                    JSONObject item = catalogue.optJSONObject(id);
                    // A recorded purchase whose product is absent from catalogue.json never
                    // appears here, though consume and acknowledge still find it by token.
                    if (item != null && item.optString("type").equals(params.productType) && !owned.contains(purchase)) {
                        owned.add(purchase);
                    }
                }
            }
        }
        BillingResult result = result(BillingResponseCode.OK);
        deliver(() -> listener.onPurchasesQueried(result, owned));
    }

    @Override
    public void consumeAsync(l_2 params, ConsumeResponseListener listener) {
        Purchase purchase = owned(params.a);
        if (purchase != null) {
            recorded.remove(purchase);
        }
        BillingResult result = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        deliver(() -> listener.onConsumeResponse(result, params.a));
    }

    @Override
    public void acknowledgePurchase(p5.d_2 params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = owned(params.a);
        try {
            if (purchase != null) {
                purchase.c.put("acknowledged", true);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BillingResult result = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        deliver(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public void c() {
        ended = true;
    }

    private Purchase owned(String token) {
        for (Purchase purchase : recorded) {
            if (purchase.b().equals(token)) {
                return ended ? null : purchase;
            }
        }
        return null;
    }

    private BillingResult result(int code) {
        return ended ? new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "The connection was ended.")
                : new BillingResult(code, "");
    }

    private static void deliver(Runnable callback) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            callback.run();
        } else {
            new Handler(looper).post(callback);
        }
    }

    private static JSONObject catalogue() {
        try (InputStream in = c_2.class.getResourceAsStream("catalogue.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("catalogue.json cannot be read", e);
        }
    }

    private static ProductDetails productDetails(String id, JSONObject item) {
        try {
            ProductDetails details = new ProductDetails();
            details.productId = id;
            details.f = item.getString("name");
            details.g = item.getString("description");
            JSONArray offers = item.getJSONArray("offers");
            for (int i = 0; i < offers.length(); i++) {
                JSONObject offer = offers.getJSONObject(i);
                ProductDetails.SubscriptionOfferDetails details2 = new ProductDetails.SubscriptionOfferDetails();
                details2.a = offer.getString("offerToken");
                JSONArray phases = offer.getJSONArray("phases");
                for (int k = 0; k < phases.length(); k++) {
                    JSONObject phase = phases.getJSONObject(k);
                    o_2 pricing = new o_2();
                    pricing.a = phase.getString("price");
                    pricing.b = phase.getString("currencyCode");
                    pricing.c = phase.getString("billingPeriod");
                    pricing.d = phase.getInt("recurrenceMode");
                    details2.b.a.add(pricing);
                }
                details.j.add(details2);
            }
            return details;
        } catch (JSONException e) {
            throw new IllegalStateException("catalogue.json: " + id, e);
        }
    }
}
