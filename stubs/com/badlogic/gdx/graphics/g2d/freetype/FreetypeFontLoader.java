// Plain stand-in for libGDX's FreetypeFontLoader for this project: the asset name is a key, the font file is fontFileName.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;

/**
 * Builds a new generator on every load instead of taking it as a managed dependency, as libGDX
 * does.
 */
public class FreetypeFontLoader extends AssetLoader {
    public FreetypeFontLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    public Object load(AssetManager manager, String fileName, AssetLoaderParameters parameter) {
        FreeTypeFontLoaderParameter fontParameter = (FreeTypeFontLoaderParameter) parameter;
        return new FreeTypeFontGenerator(resolve(fontParameter.fontFileName)).generateFont(fontParameter.fontParameters);
    }

    public static class FreeTypeFontLoaderParameter extends AssetLoaderParameters {
        public String fontFileName;
        public FreeTypeFontGenerator.FreeTypeFontParameter fontParameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
    }
}
