// Plain stand-in for libGDX's BitmapFontLoader for this project: reads size and page files of a .fnt file.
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
            pages.add(new TextureRegion(new Texture(file.sibling(page.group(1)), value(text, "scaleW"), value(text, "scaleH"))));
        }
        return new BitmapFont(value(text, "size"), pages);
    }

    private static int value(String text, String key) {
        Matcher matcher = Pattern.compile("\\b" + key + "=(-?\\d+)").matcher(text);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
