// Plain stand-in for libGDX's FreeTypeFontGenerator for this project: generated fonts know their size.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class FreeTypeFontGenerator {
    private static final int PAGE_SIZE = 512;

    public FreeTypeFontGenerator(FileHandle fontFile) {
        if (!fontFile.c()) throw new GdxRuntimeException("Couldn't load font, file not found: " + fontFile);
    }

    /** One glyph page of PAGE_SIZE pixels, without a file. */
    BitmapFont generateFont(FreeTypeFontParameter parameter) {
        Array<TextureRegion> pages = new Array<>();
        pages.add(new TextureRegion(new Texture(null, PAGE_SIZE, PAGE_SIZE)));
        return new BitmapFont(parameter.a, pages);
    }

    public static class FreeTypeFontParameter {
        public int a = 16; // size
        public String characters;
        public float g; // borderWidth
        public Color h; // borderColor
        public float j; // borderGamma
        public int n; // spaceX
        public int o; // spaceY
    }
}
