// Stand-in, billing role: Play Billing's QueryProductDetailsParams.Builder under an obfuscated
// (R8-merged) name; p() = setProductList. Its consent role has its own constructor.
package e;

import c3.w_2;

import java.util.List;

public class v0_2 {
    public List<w_2> products;

    public v0_2(Object unused) {
    }

    public void p(List<w_2> productList) {
        products = productList;
    }
}
