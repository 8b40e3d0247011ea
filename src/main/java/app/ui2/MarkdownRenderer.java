/*
 * Turns markdown-like text into rows of a scene2d Table: embeds ![[path]] become images,
 * [text](target) and [[page]] become LinkButtons, a word starting with ** begins bold text, and a
 * lone --- adds a ColorDot row. render first collects each image and link in order and replaces it
 * with a marker word, then splits the text into lines and words. Each marker word takes the next
 * actor from the front of its list, so markers and actors pair up by position, and each line
 * becomes one HorizontalGroup row.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.screens2.ScaleUtils;
import app.screens2.WrappingLabel;

import quatania.ColorDot;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public abstract class MarkdownRenderer {
    /**
     * Stripping .png gives the region name to look up; if there is no such region, the original
     * path is loaded under img/. For example, "coin.png" first tries region "coin", then
     * "img/coin.png".
     */
    private static Image loadImage(String path) {
        String genPath = path.replace(".png", "");
        if (GameAssets.hasRegion(genPath)) {
            return GameAssets.createScaledImage(genPath, 1);
        } else {
            return GameAssets.createModeImage("img/" + path, 4);
        }

    }

    private static Image loadImageSized(String path, int scaledSize) {
        String genPath = path.replace(".png", "");
        if (GameAssets.hasRegion(genPath)) {
            return GameAssets.createSizedImage(genPath, scaledSize, 0, 1);
        } else {
            return GameAssets.createFixedSizeImage("img/" + path, scaledSize, 4);
        }
    }

    /**
     * Exactly two parts mean path|size, so "TEXTURES/primul-colet|100" is sized to 100 scaled
     * pixels. Any other count, including "a|", which split turns into one part, loads the whole
     * string. Any exception, such as a non-numeric size, yields an empty Image, so rendering
     * continues.
     */
    private static Image parseImage(String fullPath) {
        // ![[TEXTURES/primul-colet|100]]
        try {
            String[] parts = fullPath.split("\\|");
            if (parts.length == 2) {
                return loadImageSized(parts[0], ScaleUtils.toPixelsInt(Integer.parseInt(parts[1])));
            } else return loadImage(fullPath);
        } catch (Exception e) {
            return new Image();
        }
    }

    public static final Pattern LINK_PATTERN = Pattern.compile("\\[([^]]+)]\\(([^)]+)\\)");
    /**
     * The lazy group stops at the first ]], so "[[a]] and [[b]]" gives two matches rather than
     * one.
     */
    public static final Pattern WIKI_LINK_PATTERN = Pattern.compile("\\[\\[(.*?)]]");
    public static final Pattern EMBED_PATTERN = Pattern.compile("!\\[\\[(.*?)]]");

    public static void render(String text, Table table) {
        Matcher imageMatcher = EMBED_PATTERN.matcher(text);
        List<Image> images = new ArrayList<Image>();
        while (imageMatcher.find()) {
            images.add(parseImage(imageMatcher.group(1)));
        }

        // Embeds are replaced before links are matched, because ![[x]] also contains [[x]] and
        // would otherwise also become a wiki link.
        String unlinked = text.replaceAll("!\\[\\[(.*?)]]", "IMG_MARKER");

        Matcher markdownMatcher = LINK_PATTERN.matcher(unlinked);
        Matcher wikiMatcher = WIKI_LINK_PATTERN.matcher(unlinked);
        List<LinkButton> markdownLinks = new ArrayList<LinkButton>();
        List<LinkButton> wikiLinks = new ArrayList<LinkButton>();

        while (markdownMatcher.find()) {
            markdownLinks.add(new LinkButton(markdownMatcher.group(1), markdownMatcher.group(2)));
        }

        while (wikiMatcher.find()) {
            wikiLinks.add(new LinkButton(wikiMatcher.group(1)));
        }

        // links and embeds are replaced by markers and filled in word by word below
        unlinked = unlinked.replaceAll("\\[([^]]+)]\\(([^)]+)\\)", "MD_LINK_MARKER");
        unlinked = unlinked.replaceAll("\\[\\[(.*?)]]", "WIKI_LINK_MARKER");

        // An empty line still splits into one empty word, so it becomes a row holding an empty
        // label.
        String[] lines = unlinked.split("\n");

        table.i0();
        for (String line : lines) {
            String words[] = line.split("\\s+");
            Group group = new HorizontalGroup().y2().x2(ScaleUtils.toPixelsInt(4))
                    .A2(ScaleUtils.toPixelsInt(2)).w2();
            group.g2(false);
            // bold is reset for each line, so an unclosed ** ends at the line break.
            boolean bold = false;
            for (String word : words) {
                // A word starting with MD_LINK_MARKER takes the next link; once the list is empty,
                // a marker word falls through to plain text.
                if (word.startsWith("MD_LINK_MARKER") && !markdownLinks.isEmpty()) {
                    // 14 is the length of MD_LINK_MARKER; trailing text, such as punctuation, is
                    // kept beside the link.
                    if (word.length() > 14) {
                        Group innerMap = new HorizontalGroup();
                        innerMap.g2(false);
                        innerMap.K1(markdownLinks.remove(0));
                        innerMap.K1(UiIcon.main(word.replaceAll("MD_LINK_MARKER", "")));
                        group.K1(innerMap);
                    } else {
                        group.K1(markdownLinks.remove(0));
                    }
                } else if (word.startsWith("WIKI_LINK_MARKER") && !wikiLinks.isEmpty()) {
                    // 16 is the length of WIKI_LINK_MARKER.
                    if (word.length() > 16) {
                        Group innerMap = new HorizontalGroup();
                        innerMap.g2(false);
                        innerMap.K1(wikiLinks.remove(0));
                        innerMap.K1(UiIcon.main(word.replaceAll("WIKI_LINK_MARKER", "")));
                        group.K1(innerMap);
                    } else {
                        group.K1(wikiLinks.remove(0));
                    }
                } else if (word.equals("---")) {
                    if (group.hasChildren()) {
                        table.o2(group).p().B(ScaleUtils.toPixelsInt(2)).K();
                        group = new HorizontalGroup().y2().x2(ScaleUtils.toPixelsInt(4))
                                .A2(ScaleUtils.toPixelsInt(2)).w2();
                        group.g2(false);
                    }
                    table.o2(new ColorDot()).p().B(ScaleUtils.toPixelsInt(2)).K();
                } else if (word.equals("IMG_MARKER") && !images.isEmpty()) {
                    group.K1((Actor) images.remove(0));
                } else {
                    if (word.startsWith("**")) {
                        bold = true;
                        word = word.replaceFirst("\\*\\*", "");
                    }
                    WrappingLabel label;
                    if (bold) {
                        // The closing word is still shown bold: "**very important** text" gives
                        // bold "very", bold "important", then plain "text", and "**word**" is bold
                        // and closes at once.
                        if (word.contains("**")) {
                            word = word.replaceAll("\\*\\*", "");
                            bold = false;
                        }
                        label = UiIcon.bold14(word, 3);
                    } else
                        label = UiIcon.main(word);
                    group.K1(label);
                }


            }
            // This runs even for an empty group, so a line holding only --- adds an empty row
            // after the dot.
            table.o2(group).p().B(ScaleUtils.toPixelsInt(2)).K();
        }
        table.n2().o().K();
    }
}
