/*
 * Queues the game's bitmap fonts on an AssetManager in one of two ways. It either rasterises
 * bundled TrueType files through FreeType, or, once every FontStyle has a cached .fnt file in
 * local storage, it loads those cached files. The constructor checks the cache and registers the
 * matching loaders, and loadSmallFonts and loadAllFonts branch on the same flag.
 * FontStyle.getResourceName reads that flag too, so queued names and registered loaders agree.
 * savePixmaps writes a loaded font back out to the cache path that the check looks for.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

import app.screens2.Alphabets;
import app.screens2.ScaleUtils;

public class FontLoader {
    AssetManager assets;
    boolean useInternal = true;


    /**
     * True only when every FontStyle value has its gf/<name>.fnt in local storage. A single
     * missing file sends all fonts back to the TrueType path.
     */
    private boolean allLocalFontsExist() {
        for (FontStyle type : FontStyle.values()) {
            if (!Gdx.files.local(type.getLocalFileName()).exists())
                return false;
        }
        return true;
    }

    public FreetypeFontLoader.FreeTypeFontLoaderParameter applyFilter(FreetypeFontLoader.FreeTypeFontLoaderParameter param) {
        // Restricts the glyphs FreeType generates to the characters in Alphabets.symbols.
        param.fontParameters.characters = Alphabets.symbols;
        return param;
    }

    public FreetypeFontLoader.FreeTypeFontLoaderParameter applyShadow(FreetypeFontLoader.FreeTypeFontLoaderParameter param) {
        FreeTypeFontGenerator.FreeTypeFontParameter c = param.fontParameters;
        c.o = -ScaleUtils.toPixelsInt(2.0F);
        c.n = -ScaleUtils.toPixelsInt(1.0F);
        c.g = ScaleUtils.toPixels(1.0F);
        c.j = 0.1f;
        c.h = new Color(0.27f, 0.18f, 0.07f, 1);
        return param;
    }

    public void updateInternalFlag() {
        // registerLoaders reads this flag. Re-running this method without registering the loaders
        // again would leave loaders for the other path.
        useInternal = !allLocalFontsExist();
    }

    /**
     * The pixel size comes from the style, already scaled in the FontStyle constructor. The font
     * file is the style's bundled TrueType path.
     */
    public FreetypeFontLoader.FreeTypeFontLoaderParameter createFontParameter(FontStyle style) {
        FreetypeFontLoader.FreeTypeFontLoaderParameter param = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        param.fontFileName = style.ttf;
        param.fontParameters.a = style.size;
        param.fontParameters.o = -ScaleUtils.toPixelsInt(2.0F);
        return param;
    }

    public void loadFont(FontStyle style) {
        // In this path the resource name is the style's bare name ending in .ttf, and that suffix
        // is what selects the FreetypeFontLoader registered for ".ttf".
        assets.load(style.getResourceName(), BitmapFont.class, applyFilter(createFontParameter(style)));
    }

    public boolean getUseInternal() {
        return useInternal;
    }

    /**
     * Queues RUBIK12, BOLD and HEADER, while loadAllFonts queues the other five, so the two calls
     * together cover all eight styles.
     */
    public void loadSmallFonts() {
        if (!getUseInternal()) {
            assets.m0(FontStyle.RUBIK12.getResourceName(), BitmapFont.class);
            assets.m0(FontStyle.BOLD.getResourceName(), BitmapFont.class);
            assets.m0(FontStyle.HEADER.getResourceName(), BitmapFont.class);
        } else {
            loadFont(FontStyle.RUBIK12);
            loadFont(FontStyle.BOLD);
            loadFont(FontStyle.HEADER);
        }
    }

    public void loadAllFonts() {
        if (!getUseInternal()) {
            assets.m0(FontStyle.LOG.getResourceName(), BitmapFont.class);
            assets.m0(FontStyle.RUBIK14.getResourceName(), BitmapFont.class);
            assets.m0(FontStyle.BOLD14.getResourceName(), BitmapFont.class);
            assets.m0(FontStyle.SMALL_BOLD.getResourceName(), BitmapFont.class);
            assets.m0(FontStyle.MINI_BOLD.getResourceName(), BitmapFont.class);
        } else {
            loadFont(FontStyle.LOG);
            loadFont(FontStyle.RUBIK14);
            loadFont(FontStyle.BOLD14);
            // Only these two styles get applyShadow on top of the glyph filter. Both helpers
            // change and return the same parameter object, so the chain builds a single parameter.
            assets.load(FontStyle.SMALL_BOLD.getResourceName(), BitmapFont.class, applyShadow(applyFilter(createFontParameter(FontStyle.SMALL_BOLD))));
            assets.load(FontStyle.MINI_BOLD.getResourceName(), BitmapFont.class, applyShadow(applyFilter(createFontParameter(FontStyle.MINI_BOLD))));
        }

    }

    /**
     * Builds one Pixmap per entry and passes them, with the font, to FontPageWriter at the
     * gf/<name>.fnt path that allLocalFontsExist checks. Once every style has been saved, a new
     * FontLoader takes the cached path.
     */
    public void savePixmaps(FontStyle style) {
        BitmapFont font = style.font();
        String fileName = style.getLocalFileName();
        FileHandle fileHandle = Gdx.files.local(fileName);
        Pixmap[] pixmaps = new Pixmap[font.P().e];
        for (int i = 0; i < pixmaps.length; i++) {
            if (!font.L(i).getTexture().k0().e()) {
                font.L(i).getTexture().k0().d();
            }
            pixmaps[i] = font.L(i).getTexture().k0().h();
        }
        FontPageWriter.writeFont(font.t(), pixmaps, fileHandle, new FontPageWriter.FontPageInfo(fileName, style.size));
    }

    public void registerLoaders() {
        // TrueType files resolve from internal, bundled storage. The generator loader is also
        // registered because FreetypeFontLoader gets its FreeTypeFontGenerator through the
        // AssetManager. Cached .fnt files resolve from local storage instead.
        if (useInternal) {
            final InternalFileHandleResolver resolver = new InternalFileHandleResolver();
            assets.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
            assets.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
        } else {
            assets.setLoader(BitmapFont.class, ".fnt", new BitmapFontLoader(new LocalFileHandleResolver()));
        }
    }

    /**
     * The flag has to be set first, because registerLoaders uses it to choose the resolver and
     * file suffix.
     */
    public FontLoader(AssetManager assets) {
        this.assets = assets;
        updateInternalFlag();
        registerLoaders();
    }
}
