// Plain stand-in for libGDX's TextureData interface for this project.
package com.badlogic.gdx.graphics;

/**
 * Has far fewer methods than libGDX's.
 */
public interface TextureData {
    void d(); // prepare()

    boolean e(); // isPrepared()

    Pixmap h(); // consumePixmap()
}
