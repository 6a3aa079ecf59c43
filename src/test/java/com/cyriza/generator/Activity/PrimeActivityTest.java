/*
 * Checks PrimeActivity against a billing client that reports no payment, with prices fed through
 * SplashActivity's static price fields. open sets those fields before building the screen. click
 * idles the main looper after each tap, so posted billing callbacks, label changes and toasts are
 * in place before the asserts run. setUp resets TestSupport and empties c_2.recorded, so no
 * purchase added by one test is still there in the next.
 */
package com.cyriza.generator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.cyriza.generator.R;
import com.cyriza.generator.TestSupport;
import com.cyriza.generator.Utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import backend.BackendServer;
import c3.c_2;

/** The premium screen's jobs against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        c_2.recorded.clear();
    }

    /**
     * The screen reads its prices from SplashActivity's static fields, so they must be set before
     * the activity is built.
     */
    private static PrimeActivity open(String monthly, String weekly) {
        SplashActivity.m_txtprice = monthly;
        SplashActivity.w_txtprice = weekly;
        SplashActivity.newprice = "$";
        return Robolectric.buildActivity(PrimeActivity.class).setup().get();
    }

    private static String text(PrimeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(PrimeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePricesTheSplashFoundInTheCatalogue() throws Exception {
        // A real SplashActivity runs against a started backend until both price fields are filled.
        // The backend is stopped in finally, and PrimeActivity is built afterwards from those
        // fields alone.
        BackendServer backend = TestSupport.backend();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            TestSupport.awaitNetwork(() -> SplashActivity.m_txtprice != null && SplashActivity.w_txtprice != null);
        } finally {
            TestSupport.stop(backend);
        }
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        assertEquals("$9.99", text(prime, R.id.half_week));
        assertEquals("$2.99", text(prime, R.id.w_txtprice));
        assertEquals("Just $2.50 per week", text(prime, R.id.txtprice));
        assertEquals("Get 1 Month for $9.99", text(prime, R.id.btn_sub));
    }

    @Test
    public void choosingAPlanSwitchesTheSelection() {
        PrimeActivity prime = open("$9.99", "$2.99");
        click(prime, R.id.week_ly);
        assertEquals(View.VISIBLE, prime.findViewById(R.id.check_week).getVisibility());
        assertEquals(View.GONE, prime.findViewById(R.id.check_month).getVisibility());
        // The plan not chosen is dimmed to 0.70 alpha and the chosen one stays at full opacity.
        // The button label follows the chosen plan's period and price.
        assertEquals(0.70f, prime.findViewById(R.id.month_ly).getAlpha(), 0.001f);
        assertEquals(1.0f, prime.findViewById(R.id.week_ly).getAlpha(), 0.001f);
        assertEquals("Get 1 Week for $2.99", text(prime, R.id.btn_sub));

        click(prime, R.id.month_ly);
        assertEquals(View.VISIBLE, prime.findViewById(R.id.check_month).getVisibility());
        assertEquals(View.GONE, prime.findViewById(R.id.check_week).getVisibility());
        assertEquals(0.70f, prime.findViewById(R.id.week_ly).getAlpha(), 0.001f);
        assertEquals("Get 1 Month for $9.99", text(prime, R.id.btn_sub));
    }

    @Test
    public void subscribingRunsTheBillingFlowWhichDoesNotPay() {
        PrimeActivity prime = open("$9.99", "$2.99");
        click(prime, R.id.week_ly);
        // The week plan is chosen first. The billing flow's result is then shown as text in
        // tv_substs, and premium stays off.
        click(prime, R.id.btn_sub);
        assertEquals(View.VISIBLE, prime.findViewById(R.id.tv_substs).getVisibility());
        assertEquals("USER_CANCELED", text(prime, R.id.tv_substs));
        assertFalse(new PrefManager(app).getIsPremium());
    }

    @Test
    public void restoreFindsNoPurchase() {
        PrimeActivity prime = open("$9.99", "$2.99");
        click(prime, R.id.btn_restore);
        assertEquals("No purchase found!", ShadowToast.getTextOfLatestToast());
        assertFalse(new PrefManager(app).getIsPremium());
    }

    @Test
    public void aPurchaseWhoseSignatureFailsMakesNoOnePremium() throws Exception {
        // The JSON names a subscription product and is not acknowledged. It is signed below with
        // SHA1withRSA using a key pair generated in this test. The test expects the app to reject
        // that signature and grant nothing.
        String json = "{\"productId\":\"dalle3_monthly_sub\",\"purchaseToken\":\"token-1\",\"acknowledged\":false}";
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(generator.generateKeyPair().getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        // The JSON and its Base64 signature are wrapped in a Purchase and added to c_2.recorded.
        c_2.recorded.add(new Purchase(json, Base64.getEncoder().encodeToString(signer.sign())));
        PrefManager prf = new PrefManager(app);

        PrimeActivity prime = open("$9.99", "$2.99");
        // Restore treats the purchase that failed verification as absent.
        click(prime, R.id.btn_restore);
        assertEquals("No purchase found!", ShadowToast.getTextOfLatestToast());
        assertFalse(prf.getIsPremium());

        // Subscribing notices the existing purchase and reports it. It still grants no premium and
        // leaves the subscribe button visible.
        click(prime, R.id.btn_sub);
        assertEquals("Already Subscribed", text(prime, R.id.tv_substs));
        assertFalse(prf.getIsPremium());
        assertEquals(View.VISIBLE, prime.findViewById(R.id.btn_sub).getVisibility());
    }

    @Test
    public void backOpensTheMainScreenAndCloses() {
        PrimeActivity prime = open("$9.99", "$2.99");
        // Back starts MainActivity, seen through the application's shadow, and finishes the
        // premium screen.
        prime.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prime.isFinishing());
    }
}
