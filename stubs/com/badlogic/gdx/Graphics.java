// Plain stand-in for libGDX's Graphics interface for this project.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    float getDeltaTime();

    void requestRendering();

    void setContinuousRendering(boolean continuous);
}
