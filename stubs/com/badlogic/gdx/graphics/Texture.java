// Plain stand-in for libGDX's Texture for this project: knows its file and size, no GL.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Unlike libGDX, this decodes no pixels; a file that is not a PNG gets bytes 16 to 23 as its size.
 */
public class Texture {
    private final FileHandle file;
    private int width, height;

    /** Reads the size from the PNG header of the file. */
    public Texture(FileHandle file) {
        this.file = file;
        try (DataInputStream in = new DataInputStream(file.read())) {
            in.skipNBytes(16);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file, e);
        }
    }

    public Texture(FileHandle file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public TextureData k0() { // getTextureData()
        return new TextureData() {
            public void d() {}

            public boolean e() { return true; }

            public Pixmap h() { return new Pixmap(width, height); }
        };
    }

    public String toString() {
        return String.valueOf(file);
    }

    public enum TextureFilter { Linear }
}
