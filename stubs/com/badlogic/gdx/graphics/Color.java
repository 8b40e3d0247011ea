// Plain stand-in for libGDX's Color for this project; the fields a b c d hold red, green, blue, alpha.
package com.badlogic.gdx.graphics;

/**
 * Keeps components exactly as given; unlike libGDX, the float constructor does not clamp them to
 * 0..1.
 */
public class Color {
    public static final Color e = new Color(1, 1, 1, 1); // WHITE
    public static final Color i = new Color(0, 0, 0, 1); // BLACK
    public static final Color v = new Color(0x228b22ff); // FOREST
    public static final Color x = new Color(0xffff00ff); // YELLOW
    public static final Color D = new Color(0xb22222ff); // FIREBRICK
    public static final Color E = new Color(0xff0000ff); // RED

    public float a, b, c, d; // r, g, b, a

    public Color(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
    }

    public Color(Color color) {
        this(color.a, color.b, color.c, color.d);
    }

    public Color(int rgba8888) {
        this((rgba8888 >>> 24) / 255f, (rgba8888 >>> 16 & 0xff) / 255f, (rgba8888 >>> 8 & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    /** "RRGGBB" or "RRGGBBAA", with or without a leading '#'. */
    public static Color valueOf(String hex) {
        hex = hex.charAt(0) == '#' ? hex.substring(1) : hex;
        return new Color(Integer.parseInt(hex.substring(0, 2), 16) / 255f, Integer.parseInt(hex.substring(2, 4), 16) / 255f,
                Integer.parseInt(hex.substring(4, 6), 16) / 255f, hex.length() != 8 ? 1 : Integer.parseInt(hex.substring(6, 8), 16) / 255f);
    }
}
