// Plain stand-in for libGDX's Batch interface for this project.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

/**
 * Declares only two of libGDX's many draw overloads.
 */
public interface Batch extends Disposable {
    void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth, int srcHeight,
              boolean flipX, boolean flipY);

    void draw(TextureRegion region, float x, float y, float width, float height);
}
