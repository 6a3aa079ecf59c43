/*
 * Sets up the whole process once, before any activity runs. attachBaseContext installs MultiDex
 * first. onCreate then starts Firebase and enables analytics, messaging auto-init and crash
 * collection. It then builds the preference helpers, resets the welcome state on every launch, and
 * creates the app-open ad manager only when a stored preference allows it. The message, link and
 * id fields are never read or written in the code shown.
 */
package com.cyriza.generator.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.AppOpenManager;
import com.cyriza.generator.Utils.PrefManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyApplication extends Application {
    Activity currentActivity;
    String message = "", bigPicture = "", title = "", link = "";
    long postId = -1, uniqueId = -1;
    PrefManager prefManager;
    AdsPref adsPref;
    FirebaseAnalytics firebaseAnalytics;

    public static final String TAG = "MyApplication";
    private AppOpenManager appOpenAdManager;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files are loadable before onCreate
        // touches classes that may live in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Explicit initialization comes before any Firebase getInstance call below.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        Log.d("FirebaseAnalytics", "Firebase Analytics initialized successfully");

        adsPref = new AdsPref(MyApplication.this);
        prefManager = new PrefManager(this);
        // Runs on each process start, so whatever welcome flag it clears is cleared once per
        // launch.
        prefManager.resetWelcomeShown(this);

        // When the preference is false, appOpenAdManager stays null.
        if (prefManager.getAppOpenad()) {
            appOpenAdManager = new AppOpenManager(MyApplication.this);
        }

        Log.d(TAG, "myapp rawr");
    }
}
