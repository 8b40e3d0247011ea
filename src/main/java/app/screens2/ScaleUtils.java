package app.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * utils and scale are filled on the first toPixels call.
 */
public abstract class ScaleUtils {
    public static float scale;
    public static PlatformUtils utils;
    /**
     * scale is Gdx.graphics.getWidth() divided by this; a value of 720 gives scale 2, so toPixels(10) is 20.
     */
    public static int designWidth = 360;

    private static void initUtils() {
        // Unmatched platform types leave utils null, so initUtils runs again on every toPixels
        // call.
        switch (Gdx.app.getType()) {
            case Android: {
                try {
                    utils = AndroidPlatformUtils.class.newInstance();
                } catch (Throwable e) {
                    throw new GdxRuntimeException("Error init Utils: com.bear.lib.UtilsAndroid", e);
                }
                break;
            }
            case Desktop: {
                try {
                    // Loaded by name; a missing class fails here as a GdxRuntimeException.
                    utils = (PlatformUtils) Class.forName("com.bear.lib.desktop.UtilsDesktop").newInstance();
                } catch (Throwable e) {
                    throw new GdxRuntimeException("Error create instance of com.bear.lib.desktop.UtilsDesktop", e);
                }
                break;
            }
            case HeadlessDesktop: {
                utils = new HeadlessPlatformUtils();
                break;
            }
            default: {
                break;
            }
        }
        scale = (float) Gdx.graphics.getWidth() / designWidth ;
    }

    /**
     * Scales a size given for a screen {@link #designWidth} wide to the
     * current screen and truncates it to an int.
     */
    public static int toPixelsInt(float count) {
        // Truncates toward zero: 10.7 gives 10, and -0.5 gives 0.
        return (int) toPixels(count);
    }

    /**
     * Scales a size given for a screen {@link #designWidth} wide to the
     * current screen.
     */
    public static float toPixels(float count) {
        if (utils == null) initUtils();
        return count * scale;
    }

}
