/*
 * Wraps another drawable and, while animating, scales the canvas around the center of the bounds
 * before drawing it. Each draw requests a new frame, so the pulse keeps running until animating is
 * turned off.
 */
package com.cyriza.generator.Utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws another drawable with a slow pulse (scaling between 90 and 100 percent) while animating.
 */
public class Anims extends Drawable {
    private final Drawable inner;
    private boolean animating;

    public Anims(Drawable inner) {
        this.inner = inner;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float scale = 1f;
        if (animating) {
            // A 1200 ms sine wave: at 0 ms the scale is 0.95, at 300 ms it is 1.0, and at 900 ms
            // it is 0.90.
            scale = 0.95f + 0.05f * (float) Math.sin(SystemClock.uptimeMillis() % 1200 * 2 * Math.PI / 1200);
            // Asks for the next frame; once animating is false, the next draw is at scale 1 and no
            // further frame is requested.
            invalidateSelf();
        }
        // Save and restore keep the scale from leaking into whatever the canvas draws next.
        canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        inner.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        inner.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return inner.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return inner.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        inner.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        inner.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return inner.getOpacity();
    }
}
