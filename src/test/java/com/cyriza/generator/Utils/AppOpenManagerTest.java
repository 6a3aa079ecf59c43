/*
 * Checks that AppOpenManager loads an app-open ad when constructed, and that when an activity
 * comes to the front it shows that ad and loads a new one in its place.
 */
package com.cyriza.generator.Utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyriza.generator.Activity.MaintanceActivity;
import com.cyriza.generator.TestSupport;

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
        TestSupport.ads(app, true, 1, true, false);
        AppOpenManager manager = new AppOpenManager(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Kept so the ad after the show can be compared by identity.
        Object ad = manager.appOpenAd;
        assertNotNull(ad);
        // Starting an activity brings the app to the front, which triggers the show.
        Robolectric.buildActivity(MaintanceActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
    }
}
