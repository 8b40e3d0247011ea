// Plain stand-in for libGDX's TextureRegion for this project: a texture and the rectangle on it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Keeps pixel coordinates only, with none of the u/v texture coordinates that libGDX keeps.
 */
public class TextureRegion {
    Texture texture;
    int x, y, width, height;

    public TextureRegion() {
    }

    public TextureRegion(Texture texture) {
        this.texture = texture;
        width = texture.getWidth();
        height = texture.getHeight();
    }

    public TextureRegion(TextureRegion region) {
        texture = region.texture;
        x = region.x;
        y = region.y;
        width = region.width;
        height = region.height;
    }

    public int getRegionHeight() { return height; }

    public int getRegionWidth() { return width; }

    public int d() { return x; } // getRegionX()

    public int e() { return y; } // getRegionY()

    public Texture getTexture() { return texture; }
}
