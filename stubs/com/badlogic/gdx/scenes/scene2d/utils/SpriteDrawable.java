// Plain stand-in for libGDX's SpriteDrawable for this project; a tint only matters for drawing.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteDrawable implements Drawable {
    private final Sprite sprite;

    public SpriteDrawable(Sprite sprite) { this.sprite = sprite; }

    public SpriteDrawable tint(Color tint) { return new SpriteDrawable(new Sprite(sprite)); }
}
