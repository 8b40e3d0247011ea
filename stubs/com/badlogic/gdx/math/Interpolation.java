// Plain stand-in for libGDX's Interpolation for this project.
package com.badlogic.gdx.math;

/**
 * Has no apply method, unlike libGDX.
 */
public abstract class Interpolation {
    public static final Interpolation circleIn = new Interpolation() {};
    public static final Interpolation circleOut = new Interpolation() {};
}
