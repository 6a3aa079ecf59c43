// Stand-in, billing role: Play Billing's QueryProductDetailsParams.Builder under an obfuscated
// (R8-merged) name; p() = setProductList. Consent role (id 25): the User Messaging Platform's
// form-load failure listener (y7.e_2), c() = hands the error to the consent form's dismissed listener.
package e;

import c3.w_2;

import consent.ConsentResult;

import java.util.List;

public class v0_2 implements y7.e_2 {
    public List<w_2> products;
    private ConsentResult.Listener dismissed;

    public v0_2(Object unused) {
    }

    public v0_2(int id, ConsentResult.Listener dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    public void c(y7.d_2 error) {
        dismissed.onResult((ConsentResult) error);
    }

    public void p(List<w_2> productList) {
        products = productList;
    }
}
