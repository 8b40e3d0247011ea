// Plain stand-in for libGDX's NinePatch for this project: a region with its four border sizes.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/**
 * Keeps the region, borders and colour but exposes none of them and cannot draw, unlike libGDX.
 */
public class NinePatch {
    private final TextureRegion region;
    private float left, right, top, bottom;
    private Color color = new Color(Color.e);

    public NinePatch(TextureRegion region, float left, float right, float top, float bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public NinePatch(NinePatch ninePatch) {
        this(ninePatch.region, ninePatch.left, ninePatch.right, ninePatch.top, ninePatch.bottom);
        color = new Color(ninePatch.color);
    }

    public void p(float scaleX, float scaleY) { // scale(float, float)
        left *= scaleX;
        right *= scaleX;
        top *= scaleY;
        bottom *= scaleY;
    }

    public void r(Color color) { this.color = new Color(color); } // setColor(Color)
}
