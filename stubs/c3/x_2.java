// Stand-in for Play Billing's QueryProductDetailsParams under its obfuscated name.
package c3;

import com.android.billingclient.api.QueryProductDetailsParams;

public class x_2 extends QueryProductDetailsParams {
    public x_2(e.v0_2 builder) {
        super(builder);
    }
}
