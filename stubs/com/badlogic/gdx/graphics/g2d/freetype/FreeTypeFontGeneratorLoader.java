// Plain stand-in for libGDX's FreeTypeFontGeneratorLoader for this project.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;

/**
 * Loads synchronously in one call, unlike libGDX's asynchronous loader.
 */
public class FreeTypeFontGeneratorLoader extends AssetLoader {
    public FreeTypeFontGeneratorLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    public Object load(AssetManager manager, String fileName, AssetLoaderParameters parameter) {
        return new FreeTypeFontGenerator(resolve(fileName));
    }
}
