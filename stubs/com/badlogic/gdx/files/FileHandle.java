// Plain stand-in for libGDX's FileHandle for this project: an asset of the app or a file in its local folder.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads through the asset manager when one is given, otherwise under root; writeBytes never
 * refuses an asset handle, whereas libGDX throws for internal files.
 */
public class FileHandle {
    private final String path;
    private final AssetManager assets; // internal files
    private final File root; // local files

    public FileHandle(String path, AssetManager assets, File root) {
        this.path = path;
        this.assets = assets;
        this.root = root;
    }

    public FileHandle sibling(String name) {
        return new FileHandle(path.substring(0, path.lastIndexOf('/') + 1) + name, assets, root);
    }

    public InputStream read() {
        try {
            return assets != null ? assets.open(path) : new FileInputStream(new File(root, path));
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        try (InputStream in = read()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    public boolean exists() {
        if (assets == null) return new File(root, path).exists();
        try {
            read().close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Reader reader() { return new InputStreamReader(read(), StandardCharsets.UTF_8); }

    public void writeBytes(byte[] bytes, boolean append) {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error writing file: " + path, e);
        }
    }

    public String toString() {
        return path;
    }
}
