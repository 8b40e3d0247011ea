// Plain stand-in for libGDX's PixmapIO for this project: writes a Pixmap as a PNG of its size.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes a fully transparent PNG of the pixmap's size, whereas libGDX writes its pixels.
 */
public class PixmapIO {
    public static void writePNG(FileHandle file, Pixmap pixmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(pixmap.getWidth(), pixmap.getHeight(), BufferedImage.TYPE_INT_ARGB), "png", png);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error writing PNG: " + file, e);
        }
        file.writeBytes(png.toByteArray(), false);
    }
}
