// Plain stand-in for libGDX's Pixmap for this project: an image of a size, without pixels.
package com.badlogic.gdx.graphics;

/**
 * Unlike libGDX's, the constructor takes no Format argument.
 */
public class Pixmap {
    private final int width, height;

    public Pixmap(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
