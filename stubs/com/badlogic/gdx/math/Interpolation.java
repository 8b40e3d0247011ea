// Plain stand-in for libGDX's Interpolation for this project.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static final Interpolation H = new Interpolation() {}; // circleIn
    public static final Interpolation I = new Interpolation() {}; // circleOut
}
