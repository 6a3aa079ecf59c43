// Stand-in for Firebase Analytics: the collection setting is recorded, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Collection starts off here, whereas real Firebase Analytics collects by default.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
