// Plain stand-in for libGDX's Scaling for this project.
package com.badlogic.gdx.utils;

public class Scaling {
    public static final Scaling d = new Scaling(); // fill
    public static final Scaling e = new Scaling(); // fillX
    public static final Scaling f = new Scaling(); // fillY
}
