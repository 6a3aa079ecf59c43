package com.cyriza.generator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.cyriza.generator.Activity.SplashActivity;
import com.cyriza.generator.Ads.AdmobHelp;
import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.ApiHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import common.AppState;
import retrofit2.Retrofit;

/** What the tests and the start share: a fresh app state, the backend stand-in, the waits, the ads config. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Puts the app's static state back as a fresh process has it (Robolectric keeps statics from
     * one test class to the next), and lets Retrofit find Android before its first use.
     */
    public static void reset() throws Exception {
        retrofitOnMainThread();
        Glide.tearDown();
        ApiHost.base = null;
        AppState.styleList = new ArrayList<>();
        AppState.stylePosition = 0;
        AppState.prompt = "";
        AppState.negativePrompt = null;
        AppState.hasSavedImage = false;
        AppState.savedImagePath = "";
        AppState.artStyle = null;
        AppState.model = null;
        AppState.faceSwapFromUrl = false;
        SplashActivity.m_txtprice = null;
        SplashActivity.w_txtprice = null;
        SplashActivity.newprice = null;
        set(AdmobHelp.class, "instance", null);
        set(AdmobHelp.class, "click", 1); // the ad helper's frequency cap counter
        set(FileProvider.class, "sCache", new HashMap<>()); // its roots name an earlier test's data folder
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Retrofit posts its callbacks to the main looper only when it finds Android by the VM's name,
     * which is not Dalvik here: let it find Android, and nothing else. It holds for the whole run
     * only if it comes before Retrofit's first use.
     */
    private static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
    }

    /** As a screen's test begins: a fresh app state, the backend stand-in, an ads config with ads off. */
    public static BackendServer startApp(Context context) throws Exception {
        reset();
        BackendServer server = backend();
        ads(context, false, 1, false, false);
        return server;
    }

    /** Starts the backend stand-in and points the app at it. */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start();
        ApiHost.base = server.baseUrl();
        return server;
    }

    public static void stop(BackendServer server) {
        ApiHost.base = null;
        if (server != null) server.stop();
    }

    /** Saves an ads config as the splash does, and starts the ad helper as it does. */
    public static void ads(Context context, boolean adStatus, int interstitialInterval, boolean adServing,
                           boolean faceMaintenance) {
        new AdsPref(context).saveAds(adStatus, "admob", false, "app", "banner", "interstitial", "native", "open",
                "reward", interstitialInterval, 3, 5, 9, adServing, false, faceMaintenance, false, "", "");
        AdmobHelp.getInstance().init(context);
    }

    /** A picture of one colour: a PNG in the app's cache. */
    public static File pictureFile(Context context, String name, int width, int height, int colour) throws IOException {
        File file = new File(context.getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The same picture as the gallery hands it over: behind a content URI. */
    public static Uri picture(Context context, String name, int width, int height, int colour) throws IOException {
        return FileProvider.getUriForFile(context, "com.cyriza.generator.fileprovider",
                pictureFile(context, name, width, height, colour));
    }

    /** Moves the main looper's clock on 50 ms a step, with time for the network, until done. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper without moving its clock, giving the network up to 40 s, until done. */
    public static void awaitNetwork(BooleanSupplier done) {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
