// Plain stand-in for libGDX's Viewport for this project: keeps the sizes it is given, no GL.
package com.badlogic.gdx.utils.viewport;

public abstract class Viewport {
    private float worldWidth, worldHeight;
    private int screenX, screenY, screenWidth, screenHeight;

    public void a(boolean centerCamera) {} // apply(boolean)

    public void l(int screenX, int screenY) { // setScreenPosition
        this.screenX = screenX;
        this.screenY = screenY;
    }

    public void m(int screenWidth, int screenHeight) { // setScreenSize
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public void n(float worldWidth, float worldHeight) { // setWorldSize
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }
}
