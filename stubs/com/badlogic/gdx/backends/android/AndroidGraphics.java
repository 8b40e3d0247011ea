// Plain stand-in for libGDX's AndroidGraphics for this project: the window's size, no GL.
package com.badlogic.gdx.backends.android;

import android.app.Activity;

import com.badlogic.gdx.Graphics;

class AndroidGraphics implements Graphics {
    private final Activity activity;
    float delta;
    boolean continuous = true, requested;

    AndroidGraphics(Activity activity) {
        this.activity = activity;
    }

    /** The window's width, or 480 while the window has none. */
    public int getWidth() {
        int width = activity.getWindow().getDecorView().getWidth();
        return width > 0 ? width : 480;
    }

    /** The window's height, or 800 while the window has none. */
    public int getHeight() {
        int height = activity.getWindow().getDecorView().getHeight();
        return height > 0 ? height : 800;
    }

    public float getDeltaTime() { return delta; }

    public void requestRendering() { requested = true; }

    public void setContinuousRendering(boolean continuous) { this.continuous = continuous; }
}
