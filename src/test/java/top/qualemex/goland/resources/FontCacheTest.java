/*
 * Starts the game, waits until the assets are loaded and every FontStyle's local file exists, and
 * records a text dump of all styles' metrics and glyphs. The activity is then rebuilt on the same
 * files. getUseInternal must be true on the first start and false on the second, and both dumps
 * must be equal.
 */
package top.qualemex.goland.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.screens2.Alphabets;
import top.qualemex.goland.AndroidLauncher;
import top.qualemex.goland.GameTest;

/**
 * The first start generates the fonts and saves them under gf/; a second start on the
 * same files loads them from there, with the same glyphs.
 */
public class FontCacheTest extends GameTest {
    static String glyphs() {
        StringBuilder all = new StringBuilder();
        for (FontStyle style : FontStyle.values()) {
            // Each style gives one line with its name, lineHeight and capHeight + ascent, then one
            // line per character of Alphabets.symbols with its id, source position, size, advance
            // and page.
            BitmapFont.BitmapFontData data = style.font().t();
            all.append(style).append(' ').append(data.lineHeight).append(' ').append(data.capHeight + data.ascent).append('\n');
            for (char ch : Alphabets.symbols.toCharArray()) {
                // A char with no glyph gives null and throws on the next line, so every symbol
                // must exist in every style.
                BitmapFont.Glyph glyph = data.getGlyph(ch);
                all.append(glyph.id).append(' ').append(glyph.srcX).append(' ').append(glyph.srcY).append(' ').append(glyph.width)
                        .append(' ').append(glyph.height).append(' ').append(glyph.xadvance).append(' ').append(glyph.page).append('\n');
            }
        }
        return all.toString();
    }

    boolean saved() {
        for (FontStyle style : FontStyle.values()) {
            // One missing local file for any style means the fonts are not saved yet.
            if (!Gdx.files.local(style.getLocalFileName()).exists()) return false;
        }
        return true;
    }

    @Test
    public void theSecondStartLoadsTheSavedFonts() {
        assertTrue(until(() -> GameAssets.isLoaded() && saved(), 30));
        assertTrue(GameAssets.resourceLoader.getUseInternal());
        frames(5);
        String generated = glyphs();

        // The first activity is torn down here, and the field is replaced so stopGame destroys the
        // second one.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Only isLoaded is awaited, because the files already exist from the first start.
        assertTrue(until(GameAssets::isLoaded, 30));
        assertFalse(GameAssets.resourceLoader.getUseInternal());
        assertEquals(generated, glyphs());
    }
}
