// Plain stand-in for libGDX's BitmapFont for this project: knows its size and page regions.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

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

    public static class BitmapFontData {
        public boolean t; // markupEnabled
    }
}
