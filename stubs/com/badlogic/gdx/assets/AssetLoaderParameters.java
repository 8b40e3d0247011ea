// Plain stand-in for libGDX's AssetLoaderParameters for this project.
package com.badlogic.gdx.assets;

public class AssetLoaderParameters {
    public LoadedCallback a; // loadedCallback

    public interface LoadedCallback {
        void a(AssetManager assetManager, String fileName, Class type); // finishedLoading
    }
}
