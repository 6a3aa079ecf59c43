/*
 * Tests Security.verifyPurchase with freshly generated 2048-bit RSA keys. It accepts only a
 * SHA1withRSA signature of the exact purchase JSON under the matching Base64 public key. It
 * returns false for changed data, a different key or a malformed signature, and throws IOException
 * when the key is not an RSA public key.
 */
package com.cyriza.generator.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

public class SecurityTest {
    private static final String JSON = "{\"productId\":\"dalle3_monthly_sub\",\"purchaseToken\":\"token-1\"}";

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    @Test
    public void onlyTheSigningKeysSignatureOfTheUnchangedDataVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // Public key of a second pair, to show a valid signature fails under any other key.
        String otherKey = base64(generator.generateKeyPair().getPublic().getEncoded());
        String key = base64(pair.getPublic().getEncoded());
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(JSON.getBytes(StandardCharsets.UTF_8));
        String signature = base64(signer.sign());

        assertTrue(Security.verifyPurchase(key, JSON, signature));
        // Changing one word of the signed JSON is enough to fail verification.
        assertFalse(Security.verifyPurchase(key, JSON.replace("monthly", "weekly"), signature));
        assertFalse(Security.verifyPurchase(otherKey, JSON, signature));
        assertFalse(Security.verifyPurchase(key, JSON, "not base64!"));
    }

    @Test
    public void aKeyThatIsNoRsaPublicKeyThrowsIOException() {
        // The key is Base64 of plain text rather than an encoded key, so parsing it fails.
        assertThrows(IOException.class, () -> Security.verifyPurchase(base64("no key".getBytes()), JSON, "c2ln"));
    }
}
