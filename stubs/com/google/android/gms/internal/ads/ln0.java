// Stand-in for the ads SDK's shaded Tink AesCtrHmacAeadParameters builder (obfuscated name):
// J = hash type, K = variant; v() builds the parameters.
package com.google.android.gms.internal.ads;

public class ln0 {
    public Object J;
    public Object K;
    private int aesKeySize;
    private int hmacKeySize;
    private int ivSize;
    private int tagSize;

    public ln0(int id) {
    }

    public void i(int size) {
        aesKeySize = size;
    }

    public void n(int size) {
        hmacKeySize = size;
    }

    public void o(int size) {
        ivSize = size;
    }

    public void q(int size) {
        tagSize = size;
    }

    public Object v() {
        return new p61(aesKeySize, hmacKeySize, ivSize, tagSize, K, J);
    }
}
