// Stand-in for Play Billing's BillingFlowParams.Builder under its obfuscated name:
// H = product details params list, c() = build().
package c3;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

public class e_2 {
    public ArrayList<f_2> H;

    public e_2(int unused) {
    }

    public BillingFlowParams c() {
        return new BillingFlowParams(H);
    }
}
