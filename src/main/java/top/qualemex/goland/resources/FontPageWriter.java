/*
 * Saves a BitmapFont's data and page pixmaps as a BMFont text descriptor plus one PNG per page.
 * The page file names are derived from the descriptor's own name, and the header lines are built
 * first. Each PNG is written as its page line is added. The glyph lines are gathered and counted
 * separately so the count line can precede them.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.nio.charset.StandardCharsets;

/**
 * Writes a generated font in the BMFont text format BitmapFontLoader reads back: the page images
 * beside the .fnt file, named after it, then the descriptor - the face and size, the line height
 * and base, one page entry per page image and one line per glyph.
 */
public class FontPageWriter {

    /** The face name and pixel size written into the descriptor. */
    public static class FontPageInfo {
        public String face;
        public int size;

        public FontPageInfo(String face, int size) {
            this.face = face;
            this.size = size;
        }
    }

    /**
     * The descriptor is written last, so a .fnt file that exists has its pages.
     */
    public static void writeFont(BitmapFont.BitmapFontData data, Pixmap[] pages, FileHandle fontFile, FontPageInfo info) {
        // "gf/rubik14.fnt" gives pages "rubik14_0.png", "rubik14_1.png" ... beside it.
        String name = fontFile.toString();
        // Only '/' separates path parts, so a name without one is used whole.
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.endsWith(".fnt"))
            name = name.substring(0, name.length() - 4);
        StringBuilder fnt = new StringBuilder();
        fnt.append("info face=\"").append(info.face).append("\" size=").append(info.size).append('\n');
        // base is capHeight + ascent truncated to int. scaleW and scaleH come from page 0 alone,
        // so pages must not be empty and the other pages are taken to share its size.
        fnt.append("common lineHeight=").append((int) data.lineHeight).append(" base=").append((int) (data.capHeight + data.ascent))
                .append(" scaleW=").append(pages[0].getWidth()).append(" scaleH=").append(pages[0].getHeight())
                .append(" pages=").append(pages.length).append('\n');
        for (int i = 0; i < pages.length; i++) {
            PixmapIO.writePNG(fontFile.sibling(name + '_' + i + ".png"), pages[i]);
            fnt.append("page id=").append(i).append(" file=\"").append(name).append('_').append(i).append(".png\"\n");
        }
        StringBuilder chars = new StringBuilder();
        int count = 0;
        // glyphs is split into sub-arrays that are null where no glyph was loaded, and single
        // entries are null likewise; both kinds are skipped and not counted.
        for (BitmapFont.Glyph[] page : data.glyphs) {
            if (page == null) continue;
            for (BitmapFont.Glyph glyph : page) {
                if (glyph == null) continue;
                count++;
                chars.append("char id=").append(glyph.id).append(" x=").append(glyph.srcX).append(" y=").append(glyph.srcY)
                        .append(" width=").append(glyph.width).append(" height=").append(glyph.height)
                        .append(" xoffset=").append(glyph.xoffset).append(" yoffset=").append(glyph.yoffset)
                        .append(" xadvance=").append(glyph.xadvance).append(" page=").append(glyph.page).append('\n');
            }
        }
        fnt.append("chars count=").append(count).append('\n').append(chars);
        // false means the file is overwritten, not appended to.
        fontFile.writeBytes(fnt.toString().getBytes(StandardCharsets.UTF_8), false);
    }
}
