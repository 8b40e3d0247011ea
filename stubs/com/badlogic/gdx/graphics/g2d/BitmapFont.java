// Plain stand-in for libGDX's BitmapFont for this project: knows its size, page regions and glyphs.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

/**
 * Unlike libGDX's, it is built from a size and pages rather than a .fnt file, and it draws no
 * text.
 */
public class BitmapFont {
    final int size;
    private final Array<TextureRegion> regions;
    private final BitmapFontData data = new BitmapFontData();

    public BitmapFont(int size, Array<TextureRegion> regions) {
        this.size = size;
        this.regions = regions;
    }

    public TextureRegion L(int index) { return regions.get(index); } // getRegion(int)

    public Array<TextureRegion> P() { return regions; } // getRegions()

    public BitmapFontData t() { return data; } // getData()

    /** A character's place on its page and its metrics. */
    public static class Glyph {
        public int id, srcX, srcY, width, height, xoffset, yoffset, xadvance, page;
    }

    public static class BitmapFontData {
        static final int PAGE_SIZE = 512;
        public boolean t; // markupEnabled
        public float lineHeight, capHeight, ascent;
        /** The glyphs by character, in pages of PAGE_SIZE characters. */
        public final Glyph[][] glyphs = new Glyph[0x10000 / PAGE_SIZE][];

        public Glyph getGlyph(char ch) {
            Glyph[] page = glyphs[ch / PAGE_SIZE];
            return page == null ? null : page[ch & PAGE_SIZE - 1];
        }

        public void setGlyph(int ch, Glyph glyph) {
            if (glyphs[ch / PAGE_SIZE] == null) glyphs[ch / PAGE_SIZE] = new Glyph[PAGE_SIZE];
            glyphs[ch / PAGE_SIZE][ch & PAGE_SIZE - 1] = glyph;
        }
    }
}
