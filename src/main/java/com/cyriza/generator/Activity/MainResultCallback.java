/*
 * Forwards each activity result to MainActivity.handleActivityResult for the held activity,
 * casting it to Boolean, so a result of any other type throws ClassCastException.
 */
package com.cyriza.generator.Activity;

public final class MainResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final MainActivity mainActivity;

    public MainResultCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity.handleActivityResult(this.mainActivity, (Boolean) result);
    }
}
