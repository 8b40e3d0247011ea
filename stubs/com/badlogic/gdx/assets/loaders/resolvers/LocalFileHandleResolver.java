// Plain stand-in for libGDX's LocalFileHandleResolver for this project.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class LocalFileHandleResolver implements FileHandleResolver {
    public FileHandle resolve(String fileName) {
        return Gdx.files.local(fileName);
    }
}
