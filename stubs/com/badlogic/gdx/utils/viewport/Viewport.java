// Plain stand-in for libGDX's Viewport for this project: keeps the sizes it is given, no GL.
package com.badlogic.gdx.utils.viewport;

public abstract class Viewport {
    private float worldWidth, worldHeight;
    private int screenX, screenY, screenWidth, screenHeight;

    public void apply(boolean centerCamera) {}

    public void setScreenPosition(int screenX, int screenY) {
        this.screenX = screenX;
        this.screenY = screenY;
    }

    public void setScreenSize(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public void setWorldSize(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }
}
