package com.cyriza.generator.Utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyriza.generator.Activity.MaintanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void showsItsAdWhenTheAppComesToTheFrontThenLoadsTheNext() {
        Application app = RuntimeEnvironment.getApplication();
        new AdsPref(app).saveAds(true, "admob", false, "app", "banner", "interstitial", "native", "open",
                "reward", 1, 2, 2, 9, true, true, false, false, "", "");
        AppOpenManager manager = new AppOpenManager(app);
        shadowOf(Looper.getMainLooper()).idle();
        Object ad = manager.appOpenAd;
        assertNotNull(ad);
        Robolectric.buildActivity(MaintanceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }
}
