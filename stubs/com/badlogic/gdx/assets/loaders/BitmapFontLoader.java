// Plain stand-in for libGDX's BitmapFontLoader for this project: reads a .fnt file in BMFont's text format (size, line height and base, the page images beside it, the glyphs).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFontLoader extends AssetLoader {
    public BitmapFontLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    public Object load(AssetManager manager, String fileName, AssetLoaderParameters parameter) {
        FileHandle file = resolve(fileName);
        String text = file.readString();
        Array<TextureRegion> pages = new Array<>();
        Matcher page = Pattern.compile("file=\"([^\"]*)\"").matcher(text);
        while (page.find()) {
            pages.add(new TextureRegion(new Texture(file.sibling(page.group(1)))));
        }
        BitmapFont font = new BitmapFont(value(text, "size"), pages);
        BitmapFont.BitmapFontData data = font.t();
        data.lineHeight = value(text, "lineHeight");
        // Kerning lines are skipped, unlike libGDX, which reads kerning pairs into the glyphs.
        for (String line : text.split("\n")) {
            if (!line.startsWith("char ")) continue;
            BitmapFont.Glyph glyph = new BitmapFont.Glyph();
            glyph.id = value(line, "id");
            glyph.srcX = value(line, "x");
            glyph.srcY = value(line, "y");
            glyph.width = value(line, "width");
            glyph.height = value(line, "height");
            glyph.xoffset = value(line, "xoffset");
            glyph.yoffset = value(line, "yoffset");
            glyph.xadvance = value(line, "xadvance");
            glyph.page = value(line, "page");
            data.setGlyph(glyph.id, glyph);
            // The tallest glyph of any kind sets the cap height, where libGDX takes it from the
            // capital letters when the font has them.
            data.capHeight = Math.max(data.capHeight, glyph.height);
        }
        // The base is the cap height and the ascent above it.
        data.ascent = value(text, "base") - data.capHeight;
        return font;
    }

    private static int value(String text, String key) {
        Matcher matcher = Pattern.compile("\\b" + key + "=(-?\\d+)").matcher(text);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
