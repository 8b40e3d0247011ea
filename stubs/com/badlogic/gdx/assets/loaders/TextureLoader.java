// Plain stand-in for libGDX's TextureLoader for this project.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

public class TextureLoader extends AssetLoader {
    public TextureLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    public Object load(AssetManager manager, String fileName, AssetLoaderParameters parameter) {
        // The parameter's filters are ignored, while libGDX sets them on the texture it loads.
        return new Texture(resolve(fileName));
    }

    public static class TextureParameter extends AssetLoaderParameters {
        public Texture.TextureFilter f; // minFilter
        public Texture.TextureFilter g; // magFilter
    }
}
