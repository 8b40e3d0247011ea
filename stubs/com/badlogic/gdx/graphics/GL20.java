// Plain stand-in for libGDX's GL20 interface for this project: no GL, the calls do nothing.
package com.badlogic.gdx.graphics;

/**
 * Has far fewer members than libGDX's GL20.
 */
public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x00004000;

    default void glClearColor(float red, float green, float blue, float alpha) {}

    default void glClear(int mask) {}
}
