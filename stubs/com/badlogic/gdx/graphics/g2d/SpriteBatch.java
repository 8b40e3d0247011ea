// Plain stand-in for libGDX's SpriteBatch for this project: draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Has no begin or end, unlike libGDX.
 */
public class SpriteBatch implements Batch {
    public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth, int srcHeight,
                     boolean flipX, boolean flipY) {}

    public void draw(TextureRegion region, float x, float y, float width, float height) {}
}
