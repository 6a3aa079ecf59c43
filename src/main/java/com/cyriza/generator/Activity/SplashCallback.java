/*
 * Passes each consent result delivered to this listener straight to onConsentUpdate on the
 * SplashActivity given at construction.
 */
package com.cyriza.generator.Activity;

public final class SplashCallback implements consent.ConsentResult.Listener {
    public final SplashActivity splashActivity;

    public SplashCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onResult(consent.ConsentResult result) {
        this.splashActivity.onConsentUpdate(result);
    }
}
