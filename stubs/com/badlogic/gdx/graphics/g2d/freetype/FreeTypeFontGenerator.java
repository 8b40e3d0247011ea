// Plain stand-in for libGDX's FreeTypeFontGenerator for this project: generated fonts know their size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Unlike libGDX, the constructor only checks that the file exists, and generateFont renders
 * nothing, ignoring every parameter except size and characters.
 */
public class FreeTypeFontGenerator {
    private static final int PAGE_SIZE = 512;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        if (!fontFile.exists()) throw new GdxRuntimeException("Couldn't load font, file not found: " + fontFile);
    }

    /**
     * Glyph pages of PAGE_SIZE pixels, without a file: each character gets a cell half the size
     * wide and the size high, in rows.
     */
    BitmapFont generateFont(FreeTypeFontParameter parameter) {
        Array<TextureRegion> pages = new Array<>();
        pages.add(new TextureRegion(new Texture(null, PAGE_SIZE, PAGE_SIZE)));
        BitmapFont font = new BitmapFont(parameter.a, pages);
        BitmapFont.BitmapFontData data = font.t();
        data.lineHeight = data.capHeight = parameter.a;
        int x = 0, y = 0;
        for (char ch : parameter.characters.toCharArray()) {
            BitmapFont.Glyph glyph = new BitmapFont.Glyph();
            glyph.id = ch;
            glyph.width = glyph.xadvance = Math.max(1, parameter.a / 2);
            glyph.height = parameter.a;
            if (x + glyph.width > PAGE_SIZE) {
                x = 0;
                y += glyph.height;
            }
            if (y + glyph.height > PAGE_SIZE) {
                y = 0;
                pages.add(new TextureRegion(new Texture(null, PAGE_SIZE, PAGE_SIZE)));
            }
            glyph.srcX = x;
            glyph.srcY = y;
            glyph.page = pages.e - 1;
            x += glyph.width;
            data.setGlyph(ch, glyph);
        }
        return font;
    }

    public static class FreeTypeFontParameter {
        public int a = 16; // size
        /**
         * Null by default, whereas libGDX defaults to its standard character set; generateFont
         * reads it unchecked.
         */
        public String characters;
        public float g; // borderWidth
        public Color h; // borderColor
        public float j; // borderGamma
        public int n; // spaceX
        public int o; // spaceY
    }
}
