// Plain stand-in for libGDX's Drawable for this project: drawing does nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable {
    default void o(Batch batch, float x, float y, float width, float height) {} // draw
}
