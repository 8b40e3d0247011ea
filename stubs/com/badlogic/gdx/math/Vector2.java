// Plain stand-in for libGDX's Vector2 for this project; d and e are x and y.
package com.badlogic.gdx.math;

/**
 * Keeps just two of libGDX's operations.
 */
public class Vector2 {
    public float d, e; // x, y

    public Vector2() {
    }

    public Vector2(float x, float y) {
        d = x;
        e = y;
    }

    public Vector2 a(float x, float y) { // add(float, float)
        d += x;
        e += y;
        return this;
    }

    public Vector2 f(float x, float y) { // set(float, float)
        d = x;
        e = y;
        return this;
    }
}
