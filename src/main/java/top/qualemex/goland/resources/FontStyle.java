/*
 * Lists the game's font styles. Each one pairs a cache name with a bundled TrueType path, a point
 * size and a line height, and both numbers are scaled to pixels. Each style resolves to a resource
 * name whose form depends on FontLoader's cache flag, and builds Label styles from its font. The
 * static helpers turn a small HTML-like markup (<b>, <br>, <left>, <center>, <right>) into libGDX
 * colour markup tags, or strip it out.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ui.Colors;
import app.screens2.ScaleUtils;

@SuppressWarnings("ALL")
public enum FontStyle {
    /**
     * The first argument is the cache name, the second the bundled TrueType source, and the two
     * ints are the size and line height. Several styles share one TTF at different sizes.
     */
    LOG("rubik10.ttf", "fonts/Helvetica-Bold.ttf", 12, 14)
    , HEADER("header.ttf", "fonts/Philosopher-Bold.ttf", 18, 20)
    , RUBIK14("rubik14.ttf", "fonts/Helvetica.ttf", 14, 16)
    , BOLD14("bold14.ttf", "fonts/Helvetica-Bold.ttf", 14, 16)
    , RUBIK12("rubik12.ttf", "fonts/Helvetica.ttf", 12, 14)
    , BOLD("bold.ttf", "fonts/Helvetica-Bold.ttf", 12, 14)
    , SMALL_BOLD("rubik12b.ttf", "fonts/Philosopher-Bold.ttf", 14, 16)
    , MINI_BOLD("mini_bold.ttf", "fonts/Philosopher-Bold.ttf", 10, 11);
    String ttf;
    private String name;
    int size;
    boolean border;
    int height;

    FontStyle(String name, String ttf, int size, int height) {
        this.name = name;
        this.ttf = ttf;
        this.size = ScaleUtils.toPixelsInt(size);
        this.height = ScaleUtils.toPixelsInt(height);
        this.border = false;
    }

    /**
     * This form stores size as given without scaling and leaves height at 0, so getHeight returns
     * 0 for such a style.
     */
    FontStyle(String name, String ttf, int size, boolean border) {
        this.name = name;
        this.ttf = ttf;
        this.size = size;
        this.border = border;
    }


    // bold text colour in setTagsDark(String, String)
    private static final String HTML_COL = "#522C00";
    // base text colour in setTagsDark(String)
    private static final String PLAIN_COL = "#282217";


    /**
     * Colours the whole text with PLAIN_COL, shows <b> runs in a fixed green, and turns each
     * alignment tag into a line break, so alignment is lost. For example, "a<b>b</b>" becomes
     * "[#282217]a[#005200]b[]".
     */
    public static String setTagsDark(String text) {
        return "[" + PLAIN_COL + "]" + text.replaceAll("<b>", "[#005200]")
                .replaceAll("</b>", "[]").replaceAll("<br>", "\n")
                .replaceAll("<left>", "\n")
                .replaceAll("<center>", "\n")
                .replaceAll("<right>", "\n");
    }

    /**
     * Unlike the one-argument form, the caller passes the opening colour tag verbatim, such as
     * "[RED]", and bold runs use HTML_COL.
     */
    public static String setTagsDark(String text, String color) {
        return color + text.replaceAll("<b>", "[" + HTML_COL + "]")
                .replaceAll("</b>", "[]").replaceAll("<br>", "\n")
                .replaceAll("<left>", "\n")
                .replaceAll("<center>", "\n")
                .replaceAll("<right>", "\n");
    }

    /**
     * Deletes the same six tags without inserting line breaks, so "a<br>b" becomes "ab".
     */
    public static String removeTags(String rawHtml) {
        String html = rawHtml.replaceAll("<b>", "")
                .replaceAll("</b>", "")
                .replaceAll("<br>", "")
                .replaceAll("<left>", "")
                .replaceAll("<center>", "")
                .replaceAll("<right>", "");
        return html;
    }


    /**
     * The light variant: white base text with bold shown in yellow. libGDX applies these tags only
     * when markup is enabled on the font.
     */
    public static CharSequence setTags(String text) {
        return "[WHITE]" +
                text.replaceAll("<b>", "[#FFFF00FF]").replaceAll("</b>", "[]")
                        .replaceAll("<br>", "\n")
                        .replaceAll("<left>", "\n")
                        .replaceAll("<center>", "\n")
                        .replaceAll("<right>", "\n");
    }

    public String getLocalFileName() {
        return "gf/" + name + ".fnt";
    }


    public String getResourceName() {
        // Internal mode uses the bare .ttf name and cache mode uses the gf/ path. This has to
        // match the name FontLoader queued, or font() looks up a name that was never loaded.
        return GameAssets.resourceLoader.getUseInternal() ? name : getLocalFileName();
    }

    public BitmapFont font() {
        return (BitmapFont) GameAssets.bootAssets.P(getResourceName(), BitmapFont.class);
    }

    public Label.LabelStyle style(Color color) {
        return new Label.LabelStyle(font(), color);
    }

    public Label.LabelStyle black() {
        return style(Color.i);
    }

    public Label.LabelStyle white() {
        return style(Color.e);
    }

    public Label.LabelStyle black08() {
        return style(Colors.l);
    }

    /**
     * Already in pixels, because the constructor scales it.
     */
    public int getHeight() {
        return height;
    }
}
