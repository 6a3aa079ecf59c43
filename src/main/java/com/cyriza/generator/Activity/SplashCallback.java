package com.cyriza.generator.Activity;

/**
 * Relays a consent result to the SplashActivity given at construction.
 */
public final class SplashCallback {
    public final SplashActivity splashActivity;

    public SplashCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    public final void onResult(consent.ConsentResult result) {
        SplashActivity.onConsentUpdate(this.splashActivity, result);
    }
}
