/*
 * Loads game graphics and fonts in stages and builds UI images from them. A boot manager first
 * loads a start atlas and fonts, then a second package whose main atlas joins a searchable atlas
 * list. A separate local-file manager loads standalone textures on demand. Factories either wrap
 * atlas regions with scale-adjusted overrides, or return an Image at once and fill it when its
 * texture arrives. Waiting images sit in a per-name pending map, and cached textures are capped by
 * a recency list. Order matters: init and bootAssets must be set before loadStartPackage, and
 * loadSecondPackage must precede finishSecondPackage.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.game.EventLog;
import app.game.SoundEffect;
import app.screens2.Counter;
import app.screens2.ModeImage;
import app.screens2.ScaleUtils;
import app.screens2.ScreenManager;
import app.screens2.StackedScreenManager;
import app.ui2.PageLoader;
import ui.ProgressFillActor;

import events.ResourcesLoadedEvent;

import org.greenrobot.eventbus.EventBus;

import top.qualemex.goland.chat.ChatActionQueue;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.Location;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.IdDirection;

public abstract class GameAssets {
    public static boolean enabled;
    /**
     * When true, isPacketAllowed accepts any packet type that is not in blockedPackets, instead of
     * requiring it to be in allowedPackets.
     */
    public static boolean allowAllPackets = false;
    public static FontLoader resourceLoader;
    public static Batch batch;
    public static StackedScreenManager screens;
    public static ScreenManager overlays;
    public static StackedScreenManager pages;
    public static ChatActionQueue popups;
    public static ChatActionQueue locationChat;
    /**
     * Holds the start and second packages (atlases, fonts, sounds); it must be assigned before
     * loadStartPackage, which dereferences it at once.
     */
    public static AssetManager bootAssets;
    /**
     * Resolves names as local files, matching fileExists; created by init and used for every
     * standalone texture that loadImage handles.
     */
    public static AssetManager assets;
    /**
     * Main atlas from the second package; hasRegion, createShopImage, createScaledImage and
     * createSizedImage search only this atlas, unlike the methods that walk atlases.
     */
    public static TextureAtlas atlas;
    public static PageLoader uiBuilder;
/**
 * Starts loads of the description images of linked locations whose capacity does not exceed the
 * session's, with cacheApplied true so they enter the recency list; the null image means no image
 * waits on them.
 */
public static void preloadLinkedLocations() {
            Iterator<IdDirection> iterator = AppState.connection.getSession().getLogic().getWorld().currentLocation.getLinks().iterator();

            while (iterator.hasNext()) {
               Location location = AppState.connection.getSession().getLogic().getWorld().getOrCreateLocation(iterator.next().itemId);
               if (!(location.getCapacity() > AppState.connection.getSession().getLogic().getCapacity())) {
                  loadImage(location.getDescription(), null, true);
               }
            }
         }
    /**
     * Fills an image whose texture is already in assets and moves the name to the front of the
     * recency list, so it is not the next eviction candidate.
     */
    private static void applyTexture(Image target, String assetName) {
        target.setDrawable(new TextureRegionDrawable(new TextureRegion(
                (Texture)assets.P(assetName, Texture.class)
        )));
        target.c0();
        target.n();
        target.j0();
        touchRecent(assetName);
    }
   /**
    * Prefers the main atlas region and otherwise falls back to a standalone file loaded on demand;
    * shopId 5 tries shop/img-5 first, then shop/img-5.png.
    */
   public static Image createShopImage(int shopId, int mode) {
      String regionName = "shop/img-" + shopId;
      return atlas.n(regionName) != null ? createScaledImage(regionName, mode) : createModeImage(regionName + ".png", mode);
   }
   /**
    * Used when the file is not local yet: the texture load starts only once the download callback
    * fires, so the name's pending list stays open throughout.
    */
   private static void queueLoad(final String assetName, final boolean cacheApplied) {
      downloader.downloadImage(assetName, new ImageDownloader.DownloadCallback() {
         @Override
         public void onComplete() {
            loadTextureAsync(assetName, cacheApplied);
         }
      });
   }
   /**
    * Only queues the main atlas, small fonts and sounds on bootAssets; finishSecondPackage reads
    * the results after bootAssets has loaded them.
    */
   public static void loadSecondPackage() {
      EventLog.logMessage("load second package...");
      bootAssets.m0("main.atlas", TextureAtlas.class);
      resourceLoader.loadSmallFonts();
      SoundEffect.addToAssetManager(bootAssets);
   }
   /**
    * Queues the texture with linear filtering; the loaded callback hands it to every image waiting
    * under this name and then drops the name, which is what lets isLoading report false
    * afterwards.
    */
   private static void loadTextureAsync(final String assetName, final boolean cacheApplied) {
      TextureLoader.TextureParameter textureParams = new TextureLoader.TextureParameter();
      textureParams.f = Texture.TextureFilter.Linear;
      textureParams.g = Texture.TextureFilter.Linear;
      textureParams.a = new AssetLoaderParameters.LoadedCallback() {
         @Override
         public void a(AssetManager manager, String path, Class type) {
            if (pendingImages.containsKey(assetName)) {
               List<Image> pendingList = (List<Image>)pendingImages.get(assetName);

               for (Image pendingImage : pendingList) {
                  pendingImage.setDrawable(new TextureRegionDrawable(new TextureRegion(
                          (Texture)assets.P(path, Texture.class)
                  )));
                  pendingImage.c0();
                  pendingImage.n();
                  pendingImage.j0();
                  // A short fade from 0.7 to full alpha over 0.2 seconds accompanies the texture's
                  // late arrival.
                  pendingImage.addAction(Actions.sequence(Actions.alpha(0.7F), Actions.alpha(1.0F, 0.2F)));
               }

               // Once the key is gone, images requested later go through isAssetLoaded and
               // applyTexture instead of the pending list.
               pendingImages.remove(assetName);
            }
         }
      };
      assets.load(assetName, Texture.class, textureParams);
      // keep at most 8 cached textures, unloading the least recently used one once it has loaded:
      // one still in flight stays listed, so its waiting images are filled
      if (cacheApplied) {
         recentTextures.addFirst(assetName);
         if (recentTextures.size() > 8) {
            String oldestTextureName = (String)recentTextures.getLast();
            if (assets.l0(oldestTextureName)) {
               recentTextures.removeLast();
               assets.t0(oldestTextureName);
            }
         }
      }
   }
   public static boolean hasRegion(String regionName) {
      return atlas.n(regionName) != null;
   }
   public static void flushAssets() {
        assets.u0();
    }
    /**
     * Searches every atlas in list order (start atlas first, then main) and returns the first
     * match, or null. A name ending in 2x uses half the global scale: with ScaleUtils.scale 3, the
     * overrides multiply by 1.5.
     */
    public static Image createAtlasImage(String regionName) {
      float scale;
      if (regionName.endsWith("2x")) {
         scale = ScaleUtils.scale / 2.0F;
      } else {
         scale = ScaleUtils.scale;
      }

      for (Object entry : atlases) {
         TextureAtlas candidate = (TextureAtlas)entry;
         if (candidate.n(regionName) != null) {
            // Copied into a final local so the anonymous subclass can capture it.
            final float imageScale = scale;
            return new Image(candidate.n(regionName)) {
               @Override
               public float J() {
                  return super.J() * imageScale;
               }

               @Override
               public float t() {
                  return super.t() * imageScale;
               }
            };
         }
      }

      return null;
   }
    /**
     * Same lookup order and 2x scale rule as createAtlasImage, but wraps the region in a
     * ProgressFillActor; returns null when no atlas has it.
     */
    public static ProgressFillActor findScaledRegion(String regionName) {
      float scale;
      if (regionName.endsWith("2x")) {
         scale = ScaleUtils.scale / 2.0F;
      } else {
         scale = ScaleUtils.scale;
      }

      for (Object entry : atlases) {
         TextureAtlas candidate = (TextureAtlas)entry;
         TextureAtlas.AtlasRegion region = candidate.n(regionName);
         if (region != null) {
            return new ProgressFillActor(region, scale);
         }
      }

      return null;
   }
    /**
     * Looks only in the main atlas, so it needs finishSecondPackage to have run; mode is set on
     * the ModeImage after construction.
     */
    public static ModeImage createScaledImage(String regionName, int mode) {
      final float scale;
      if (regionName.endsWith("2x")) {
         scale = ScaleUtils.scale / 2.0F;
      } else {
         scale = ScaleUtils.scale;
      }

      ModeImage image = new ModeImage(atlas.n(regionName)) {
         @Override
         public float J() {
            return super.J() * scale;
         }

         @Override
         public float t() {
            return super.t() * scale;
         }
      };
      image.setMode(mode);
      return image;
   }
    /**
     * Explicit sizes replace the region's own size entirely, and no global scale is applied.
     */
    public static ModeImage createSizedImage(String regionName, int width, int height, int mode) {
      final TextureAtlas.AtlasRegion region = atlas.n(regionName);
      final float[] size = new float[]{(float)width, (float)height};
      // a zero dimension is derived from the region's aspect ratio
      if (width == 0) {
         // Example: width 0, height 100, region.n 50, region.o 25 gives size[0] = 100 * 50 / 25 =
         // 200. If both are 0, both stay 0.
         size[0] = (float)height * (float)region.n / (float)region.o;
      }

      if (height == 0) {
         size[1] = (float)width * (float)region.o / (float)region.n;
      }

      ModeImage image = new ModeImage(region) {
         @Override
         public float J() {
            return size[1];
         }

         @Override
         public float t() {
            return size[0];
         }
      };
      image.setMode(mode);
      return image;
   }
    /**
     * Returns the first nine-patch found across the atlases after calling p with the 2x-aware
     * scale on both axes; null if none matches.
     */
    public static NinePatch getNinePatch(String patchName) {
      for (Object entry : atlases) {
         TextureAtlas candidate = (TextureAtlas)entry;
         NinePatch patch = candidate.e(patchName);
         if (patch != null) {
            float scale;
            if (patchName.endsWith("2x")) {
               scale = ScaleUtils.scale / 2.0F;
            } else {
               scale = ScaleUtils.scale;
            }

            patch.p(scale, scale);
            return patch;
         }
      }

      return null;
   }
    /**
     * Tears down shared state: the UI builder, both managers, the pending and recency lists, the
     * screen stacks and the atlas list. Afterwards isLoaded is false and bootAssets, atlas and
     * uiBuilder are null, so they must be set up again before reuse.
     */
    public static void dispose() {
      uiBuilder.dispose();
      bootAssets.a();
      assets.a();
      pendingImages.clear();
      recentTextures.clear();
      screens.disposeAll();
      overlays.disposeAll();
      pages.disposeAll();
      popups.disposeAll();
      batch = null;
      bootAssets = null;
      atlas = null;
      atlases.clear();
      loaded = false;
      uiBuilder = null;
   }
    public static TextureRegionDrawable getDrawable(String regionName) {
      for (Object entry : atlases) {
         TextureAtlas candidate = (TextureAtlas)entry;
         TextureAtlas.AtlasRegion region = candidate.n(regionName);
         if (region != null) {
            return new TextureRegionDrawable(region);
         }
      }

      return null;
   }
    /**
     * The mode test runs at every draw, so changing Counter.count switches drawing on or off
     * without rebuilding the drawable.
     */
    public static Drawable getModeDrawable(String regionName, final int mode) {
      for (Object entry : atlases) {
         TextureAtlas candidate = (TextureAtlas)entry;
         TextureAtlas.AtlasRegion region = candidate.n(regionName);
         if (region != null) {
            return new TextureRegionDrawable(region) {
               @Override
               public void o(Batch drawBatch, float x, float y, float width, float height) {
                  if (mode == Counter.count) {
                     super.o(drawBatch, x, y, width, height);
                  }
               }
            };
         }
      }

      return null;
   }
    /**
     * Falls back to an empty Sprite rather than null, so unknown names give a blank sprite instead
     * of requiring a null check.
     */
    public static Sprite getSprite(String regionName) {
      for (Object entry : atlases) {
         TextureAtlas candidate = (TextureAtlas)entry;
         TextureAtlas.AtlasRegion region = candidate.n(regionName);
         if (region != null) {
            return new Sprite(region);
         }
      }

      return new Sprite();
   }
    /**
     * Must run before any factory that goes through loadImage, since they all use assets.
     */
    public static void init() {
      assets = new AssetManager(new LocalFileHandleResolver());
   }
    private static boolean fileExists(String path) {
      return Gdx.files.local("" + path).exists();
   }
    public static boolean isLoaded() {
      return loaded;
   }
    /**
     * Always false when the app log level is LOG_NONE. Otherwise a type in blockedPackets is
     * rejected even if allowAllPackets is set, and any other type passes when allowAllPackets is
     * true or the type is in allowedPackets.
     */
    public static boolean isPacketAllowed(BasePacket packet) {
      return Gdx.app.getLogLevel() == Application.LOG_NONE
         ? false
         : !blockedPackets.contains(packet.getType()) && (allowAllPackets || allowedPackets.contains(packet.getType()));
   }
    private static boolean isAssetLoaded(String assetName) {
      return assets.l0(assetName);
   }
    private static boolean isLoading(String assetName) {
      return pendingImages.containsKey(assetName);
   }
    /**
     * Expects bootAssets to hold the queued second package; main.atlas is fetched from it,
     * appended after start.atlas in atlases and kept as atlas.
     */
    public static void finishSecondPackage() {
      SoundEffect.loadFromAssetManager(bootAssets);
      SoundEffect.init();
      FontStyle.RUBIK12.font().t().t = true;
      FontStyle.BOLD.font().t().t = true;
      FontStyle.RUBIK14.font().t().t = true;
      FontStyle.BOLD14.font().t().t = true;
      FontStyle.HEADER.font().t().t = true;
      EventLog.logMessage("finish loading");
      atlases.a(atlas = (TextureAtlas)bootAssets.L("main.atlas"));
      // Elapsed time counts from loadStartTime, set in loadStartPackage, so it covers both
      // packages.
      EventLog.logMessage("second package loading time: " + (System.currentTimeMillis() - loadStartTime) + " ms");
      // loaded is set before the event is posted, so subscribers already see isLoaded return true.
      loaded = true;
      EventBus.getDefault().post(new ResourcesLoadedEvent());
      // Each font style's pixmaps are saved on a separate thread; an exception stops the remaining
      // styles without being reported.
      if (resourceLoader.getUseInternal()) {
         new Thread(new Runnable() {
            @Override
            public void run() {
               try {
                  for (FontStyle style : FontStyle.values()) {
                     resourceLoader.savePixmaps(style);
                  }
               } catch (Exception ignored) {
               }
            }
         }).start();
      }
   }
    /**
     * Resets loaded, creates the font loader over bootAssets, and then takes start.atlas from
     * bootAssets and appends it to atlases, making it the first atlas searched when the list
     * starts empty.
     */
    public static void loadStartPackage() {
      loaded = false;
      EventLog.logMessage("load resource...");
      loadStartTime = System.currentTimeMillis();
      bootAssets.m0("start.atlas", TextureAtlas.class);
      resourceLoader = new FontLoader(bootAssets);
      resourceLoader.loadAllFonts();
      bootAssets.J();
      atlases.a((TextureAtlas)bootAssets.P("start.atlas", TextureAtlas.class));
      EventLog.logMessage("loading time: " + (System.currentTimeMillis() - loadStartTime) + " ms");
   }
    /**
     * Returns an Image at once, which loadImage fills now or later, without caching. Here the 2x
     * test uses contains, so 2x anywhere in the name halves the scale.
     */
    public static Image createImage(String assetName) {
      final float scale;
      if (assetName.contains("2x")) {
         scale = ScaleUtils.scale / 2.0F;
      } else {
         scale = ScaleUtils.scale;
      }

      return loadImage(assetName, new Image() {
         @Override
         public float J() {
            return super.J() * scale;
         }

         @Override
         public float t() {
            return super.t() * scale;
         }
      }, false);
   }
    /**
     * The caller fixes both sizes, with height before width in the parameters; cacheApplied
     * decides whether the texture enters the recency list.
     */
    public static Image createStretchedImage(String assetName, final float height, final float width, boolean cacheApplied) {
      return loadImage(assetName, new Image() {
         @Override
         public float J() {
            return height;
         }

         @Override
         public float t() {
            return width;
         }
      }, cacheApplied);
   }
    /**
     * If the texture is loaded, the image is filled now; otherwise it joins the pending list and
     * the load callback fills it. Returns the image it was given, possibly still without a
     * drawable, and a null image only triggers the load.
     */
    public static Image loadImage(String assetName, Image image, boolean cacheApplied) {
      if (isAssetLoaded(assetName)) {
         if (image != null) {
            applyTexture(image, assetName);
         }
      } else {
         // the first request starts loading, later images wait in the pending list
         if (!isLoading(assetName)) {
            pendingImages.put(assetName, new ArrayList());
            // A local file loads directly; otherwise queueLoad downloads it first.
            if (fileExists(assetName)) {
               loadTextureAsync(assetName, cacheApplied);
            } else {
               queueLoad(assetName, cacheApplied);
            }
         }

         if (image != null) {
            ((List)pendingImages.get(assetName)).add(image);
         }
      }

      return image;
   }
    /**
     * Like createImage, plus T0 returns true only when mode equals Counter.count and the
     * superclass also returns true.
     */
    public static Image createModeImage(String assetName, final int mode) {
      final float scale;
      if (assetName.contains("2x")) {
         scale = ScaleUtils.scale / 2.0F;
      } else {
         scale = ScaleUtils.scale;
      }

      return loadImage(assetName, new Image() {
         @Override
         public float J() {
            return super.J() * scale;
         }

         @Override
         public boolean T0() {
            return mode == Counter.count && super.T0();
         }

         @Override
         public float t() {
            return super.t() * scale;
         }
      }, false);
   }
    /**
     * Only t is fixed to width, and the Scaling setting decides how the texture fits; T0 is gated
     * by mode as in createModeImage.
     */
    public static Image createFixedSizeImage(String assetName, final int width, final int mode) {
      Image image = loadImage(assetName, new Image() {
         @Override
         public float t() {
            return width;
         }

         @Override
         public boolean T0() {
            return mode == Counter.count && super.T0();
         }
      }, false);
      image.setScaling(Scaling.e);
      return image;
   }
    public static Table createTable(String pageName) {
      return uiBuilder.loadPage(pageName);
   }
private static ImageDownloader downloader;
/**
 * Set by finishSecondPackage and cleared by loadStartPackage and dispose.
 */
static boolean loaded;
/**
 * Maps an asset name to the images waiting for that texture; a key exists only from the first
 * request until the load callback runs.
 */
private static final Map pendingImages;
static long loadStartTime;
/**
 * Cached texture names, most recent first; only loads with cacheApplied are added, and the last
 * entry is the eviction candidate.
 */
static LinkedList recentTextures;
public static final Set allowedPackets;
public static final Set blockedPackets;
   /**
    * Searched in insertion order by the multi-atlas lookups; loadStartPackage adds start.atlas and
    * finishSecondPackage adds main.atlas.
    */
   public static Array atlases;
    /**
     * Only moves names that are already listed, so uncached textures never enter the list through
     * this method.
     */
    private static void touchRecent(String assetName) {
      if (recentTextures.remove(assetName)) {
         recentTextures.addFirst(assetName);
      }
   }

   static {
      downloader = new ImageDownloader();
      loaded = false;
      pendingImages = new HashMap();
      recentTextures = new LinkedList();
      allowedPackets = new HashSet();
      blockedPackets = new HashSet();
      atlases = new Array();
   }
}
