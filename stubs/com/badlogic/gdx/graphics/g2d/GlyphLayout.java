// Plain stand-in for libGDX's GlyphLayout for this project: width = longest line times half the font size.
package com.badlogic.gdx.graphics.g2d;

/**
 * Ignores glyph metrics, unlike libGDX, and sets only the width.
 */
public class GlyphLayout {
    public float d; // width

    public GlyphLayout() {
    }

    public GlyphLayout(BitmapFont font, CharSequence str) {
        h(font, str);
    }

    public void h(BitmapFont font, CharSequence str) { // setText(BitmapFont, CharSequence)
        int longest = 0;
        for (String line : str.toString().split("\n")) longest = Math.max(longest, line.length());
        d = longest * font.size / 2f;
    }
}
