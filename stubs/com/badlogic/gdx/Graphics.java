// Plain stand-in for libGDX's Graphics interface for this project.
package com.badlogic.gdx;

public interface Graphics {
    int a(); // getWidth()

    int b(); // getHeight()

    float e(); // getDeltaTime()

    void i(); // requestRendering()

    void k(boolean continuous); // setContinuousRendering(boolean)
}
