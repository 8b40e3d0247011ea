package top.qualemex.goland.resources;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.nio.charset.StandardCharsets;

/**
 * Writes a generated font as a .fnt descriptor in the text format BitmapFontLoader reads back:
 * the face and size, and one page entry per page image, named after the .fnt file.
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

    public static void writeFont(BitmapFont.BitmapFontData data, Pixmap[] pages, FileHandle fontFile, FontPageInfo info) {
        // "gf/rubik14.fnt" gives pages "rubik14_0.png", "rubik14_1.png" ... beside it.
        String name = fontFile.toString();
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.endsWith(".fnt"))
            name = name.substring(0, name.length() - 4);
        StringBuilder fnt = new StringBuilder();
        fnt.append("info face=\"").append(info.face).append("\" size=").append(info.size).append('\n');
        fnt.append("common pages=").append(pages.length).append('\n');
        for (int i = 0; i < pages.length; i++)
            fnt.append("page id=").append(i).append(" file=\"").append(name).append('_').append(i).append(".png\"\n");
        fontFile.writeBytes(fnt.toString().getBytes(StandardCharsets.UTF_8), false);
    }
}
