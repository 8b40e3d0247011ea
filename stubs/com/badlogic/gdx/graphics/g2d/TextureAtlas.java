// Plain stand-in for libGDX's TextureAtlas for this project: reads region names and sizes from the .atlas text.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;

/**
 * Unlike libGDX, page images are never loaded: each page becomes a Texture of its listed size, and
 * regions are found by name in file order.
 */
public class TextureAtlas {
    private final Array<AtlasRegion> regions = new Array<>();

    /**
     * libGDX's text format, old and new: per page an image line and its "key: value" lines, then
     * each region's name and its (indented) "key: value" lines; a blank line ends the page.
     */
    public TextureAtlas(FileHandle packFile) {
        String[] lines = packFile.readString().split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().isEmpty()) continue;
            String image = lines[i].trim();
            int width = 0, height = 0;
            while (++i < lines.length && lines[i].contains(":")) {
                if (key(lines[i]).equals("size")) {
                    int[] size = values(lines[i]);
                    width = size[0];
                    height = size[1];
                }
            }
            Texture texture = new Texture(packFile.sibling(image), width, height);
            while (i < lines.length && !lines[i].trim().isEmpty()) {
                AtlasRegion region = new AtlasRegion(texture, lines[i].trim());
                while (++i < lines.length && lines[i].contains(":")) region.set(key(lines[i]), lines[i]);
                if (region.n == 0) region.n = region.width;
                if (region.o == 0) region.o = region.height;
                regions.add(region);
            }
        }
    }

    private static String key(String line) {
        return line.substring(0, line.indexOf(':')).trim();
    }

    private static int[] values(String line) {
        return Arrays.stream(line.substring(line.indexOf(':') + 1).split(",")).mapToInt(v -> Integer.parseInt(v.trim())).toArray();
    }

    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) if (region.name.equals(name)) return region;
        return null;
    }

    public AtlasRegion n(String name) { return findRegion(name); }

    /** createPatch(String): null without such a region; as in libGDX, a region without splits throws. */
    public NinePatch e(String name) {
        AtlasRegion region = findRegion(name);
        if (region == null) return null;
        if (region.split == null) throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
        return new NinePatch(region, region.split[0], region.split[1], region.split[2], region.split[3]);
    }

    public static class AtlasRegion extends TextureRegion {
        public final String name;
        public int n, o; // originalWidth, originalHeight
        private int[] split;

        AtlasRegion(Texture texture, String name) {
            this.texture = texture;
            this.name = name;
        }

        private void set(String key, String line) {
            switch (key) {
                case "xy" -> { int[] v = values(line); x = v[0]; y = v[1]; }
                case "size" -> { int[] v = values(line); width = v[0]; height = v[1]; }
                case "bounds" -> { int[] v = values(line); x = v[0]; y = v[1]; width = v[2]; height = v[3]; }
                case "orig" -> { int[] v = values(line); n = v[0]; o = v[1]; }
                case "offsets" -> { int[] v = values(line); n = v[2]; o = v[3]; }
                case "split" -> split = values(line);
                // Keys such as rotate, index and pad are dropped, so unlike libGDX, rotated
                // regions keep their listed width and height and patches get no padding.
                default -> { }
            }
        }
    }
}
