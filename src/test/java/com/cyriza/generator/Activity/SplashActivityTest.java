/*
 * Drives SplashActivity under Robolectric against a local BackendServer and checks five things:
 * what it saves from the ads config, which screen it opens and after how long, the update,
 * maintenance and offline paths, the daily credit, and the subscription restore. setUp resets the
 * static state and starts the server. serveConfig and the socket tests then repoint ApiHost.base
 * elsewhere. Time moves through after, which advances the main looper clock in 100 ms steps and
 * hands back the next started activity, so the delays asserted are looper time, not wall time.
 */
package com.cyriza.generator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.R;
import com.cyriza.generator.Splash.FirstActivity;
import com.cyriza.generator.TestSupport;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.ApiHost;
import com.cyriza.generator.Utils.PrefManager;
import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.BackendServer;
import c3.c_2;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    private AdsPref adsPref;
    private BackendServer backend;
    /**
     * Set only by serveConfig, so it stays null in the other tests; hence the null check in
     * tearDown.
     */
    private HttpServer configServer;
    /**
     * A listening socket that is never accepted, so a request to it connects but gets no answer.
     */
    private ServerSocket silent;

    @Before
    public void setUp() throws Exception {
        // Must run before backend(), because reset nulls ApiHost.base and backend() then sets it.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        adsPref = new AdsPref(app);
        backend = TestSupport.backend();
    }

    @After
    public void tearDown() throws Exception {
        // Also nulls ApiHost.base, so a later test cannot reach this stopped server by accident.
        TestSupport.stop(backend);
        if (configServer != null) configServer.stop(0);
        if (silent != null) silent.close();
    }

    @Test
    public void savesTheConfigLoadsAdsAndPricesThenOpensFirstActivityOnceAndMainActivityAfter() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The saved app-open id marks a finished config fetch. awaitNetwork only idles without
        // moving the clock, so none of the splash delay is spent here.
        TestSupport.awaitNetwork(() -> "ca-app-pub-3940256099942544/9257395921".equals(adsPref.getAdMobAppOpenAdId()));
        assertEquals("ca-app-pub-3940256099942544/6300978111", adsPref.getAdMobBannerId());
        assertNotNull(AdmobHelp.getInterstitialAd(AdmobHelp.getInstance()));
        assertEquals("$9.99", SplashActivity.m_txtprice);
        assertEquals("$2.99", SplashActivity.w_txtprice);
        // Nothing starts within 6.9 s of looper time. The next call then allows up to another 7.5
        // s for FirstActivity.
        assertNull(after(6900));
        Intent first = after(7500);
        assertEquals(FirstActivity.class.getName(), first.getComponent().getClassName());
        // the next screen starts a task of its own, so back leaves the app instead of the splash
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                first.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // A second launch in the same app state opens MainActivity, so the first-run screen is not
        // shown again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), after(12000).getComponent().getClassName());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        // A served latest version code of 10 is treated as newer, so the splash stops at the
        // update dialog.
        serveConfig("LATEST_VERSION_CODE", 10);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.awaitNetwork(() -> adsPref.getLetestVersionCode() == 10);
        // Ten seconds with no activity started show that the dialog holds the splash.
        assertNull(after(10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString().startsWith("New version"));
        TextView button = dialog.findViewById(R.id.btn_ok);
        assertEquals("Update", button.getText().toString());
        button.performClick();
        // after(0) skips the stepping loop and just idles, catching the store intent the click
        // fired at once.
        assertEquals("market://details?id=" + app.getPackageName(), after(0).getDataString());
    }

    @Test
    public void aConfigThatCannotBeReadOpensExactlyOneScreen() throws Exception {
        // A string where a number belongs makes the config unreadable.
        serveConfig("LATEST_VERSION_CODE", "ten");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(FirstActivity.class.getName(), after(12000).getComponent().getClassName());
        // A second empty 12 s window shows that the failure path and the normal delay do not both
        // start a screen.
        assertNull(after(12000));
    }

    @Test
    public void maintenanceModeOpensMaintanceActivityAndFinishes() throws Exception {
        serveConfig("MAINTANANCE_MODE", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Maintenance follows straight from the config response: the test waits on the network
        // without moving the clock.
        TestSupport.awaitNetwork(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MaintanceActivity.class.getName(), after(0).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheInternetDialogWhoseButtonRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored before the last retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the no-internet dialog appears during setup, before any request.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_internet), ((TextView) first.findViewById(R.id.text_dialog)).getText().toString());

        // Retrying while still offline dismisses the dialog and shows a new one rather than
        // reusing it.
        first.findViewById(R.id.btn_ok).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing() && !first.isShowing());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Once the network is back, the retry continues like a normal first launch.
        second.findViewById(R.id.btn_ok).performClick();
        TestSupport.awaitNetwork(() -> "ca-app-pub-3940256099942544/9257395921".equals(adsPref.getAdMobAppOpenAdId()));
        assertEquals(FirstActivity.class.getName(), after(7500).getComponent().getClassName());
    }

    @Test
    public void anUnreachableConfigMovesOnWithoutSavingIt() throws Exception {
        // Port 0 picks a free port. Closing it at once leaves nothing listening there, so the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        ApiHost.base = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(FirstActivity.class.getName(), after(12000).getComponent().getClassName());
        // The version code stays 0, so nothing from the config was saved.
        assertEquals(0, adsPref.getLetestVersionCode());
    }

    @Test
    public void aTimedOutConfigSavesTheFallbackAndMovesOn() throws Exception {
        // Kept open until tearDown, so the request hangs until the app's timeout fires.
        // awaitNetwork allows it up to 40 s.
        silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        ApiHost.base = "http://127.0.0.1:" + silent.getLocalPort();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Version code 4 and the app-open id below are what the app saves when the config times
        // out.
        TestSupport.awaitNetwork(() -> adsPref.getLetestVersionCode() == 4);
        assertEquals("ca-app-pub-1111111111111111/0000000004", adsPref.getAdMobAppOpenAdId());
        assertEquals(FirstActivity.class.getName(), after(7500).getComponent().getClassName());
    }

    @Test
    public void theDailyCreditIsAddedOnOpenOncePerDay() {
        PrefManager prf = new PrefManager(app);
        prf.setInt("CREDIT", 5);
        // 5 plus the daily credit gives 8. The second launch adds nothing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(8, prf.getInt("CREDIT"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(8, prf.getInt("CREDIT"));
    }

    @Test
    public void openingRestoresARecordedSubscriptionAndDropsPremiumWithoutOne() throws Exception {
        PrefManager prf = new PrefManager(app);
        // A recorded weekly purchase should make the launch set premium with subscription type
        // weekly.
        c_2.recorded.add(new Purchase("{\"productId\":\"dalle3_weekly_sub\",\"purchaseToken\":\"t\"}", "signature"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.awaitNetwork(prf::getIsPremium);
        assertEquals("weekly", prf.getStringSubs());

        // With no purchases recorded, the next launch clears premium.
        c_2.recorded.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.awaitNetwork(() -> !prf.getIsPremium());
    }

    /** Serves the backend stand-in's ads config with one value changed, and points the app at it. */
    private void serveConfig(String key, Object value) throws Exception {
        // Starts from the server's own ads-config resource, so every field except key keeps the
        // served value.
        JSONObject config = new JSONObject(new String(
                BackendServer.class.getResourceAsStream("ads-config.json").readAllBytes(), StandardCharsets.UTF_8));
        // The config's fields sit under the top-level value object.
        config.getJSONObject("value").put(key, value);
        byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
        configServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body, whichever endpoint the app asks for.
        configServer.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        configServer.start();
        ApiHost.base = "http://127.0.0.1:" + configServer.getAddress().getPort();
    }

    /** Moves the main looper's clock on by ms, a step at a time, and gives the next activity started. */
    private Intent after(long ms) throws InterruptedException {
        // Stops at the first step after a start, so after(7500) with a start at 7.2 s returns
        // after about 7.3 s.
        for (long t = 0; t < ms && shadowOf(app).peekNextStartedActivity() == null; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets network threads post their results to the looper between
            // steps.
            Thread.sleep(20);
        }
        // A final idle runs tasks that are due now, which is how after(0) still sees undelayed
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Removes the intent it returns, so each call sees only starts since the last one, or
        // null.
        return shadowOf(app).getNextStartedActivity();
    }
}
