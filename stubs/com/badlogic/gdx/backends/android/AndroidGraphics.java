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

    /** getWidth(): the window's width, or 480 while the window has none. */
    public int a() {
        int width = activity.getWindow().getDecorView().getWidth();
        return width > 0 ? width : 480;
    }

    /** getHeight(): the window's height, or 800 while the window has none. */
    public int b() {
        int height = activity.getWindow().getDecorView().getHeight();
        return height > 0 ? height : 800;
    }

    public float e() { return delta; } // getDeltaTime()

    public void i() { requested = true; } // requestRendering()

    public void k(boolean continuous) { this.continuous = continuous; } // setContinuousRendering(boolean)
}
