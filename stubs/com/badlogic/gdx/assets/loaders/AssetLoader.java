// Plain stand-in for libGDX's AssetLoader for this project.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

public abstract class AssetLoader {
    private final FileHandleResolver resolver;

    public AssetLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public FileHandle resolve(String fileName) {
        return resolver.resolve(fileName);
    }

    /**
     * libGDX's SynchronousAssetLoader.load also receives the resolved FileHandle.
     */
    public abstract Object load(AssetManager manager, String fileName, AssetLoaderParameters parameter);
}
