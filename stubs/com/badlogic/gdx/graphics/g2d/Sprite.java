// Plain stand-in for libGDX's Sprite for this project.
package com.badlogic.gdx.graphics.g2d;

/**
 * Adds nothing to TextureRegion.
 */
public class Sprite extends TextureRegion {
    public Sprite() {
    }

    public Sprite(TextureRegion region) {
        super(region);
    }
}
