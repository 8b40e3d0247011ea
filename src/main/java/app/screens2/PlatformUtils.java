package app.screens2;

/**
 * The platform helper ScaleUtils creates once for the platform type it runs on
 * (AndroidPlatformUtils, HeadlessPlatformUtils, or a desktop class loaded by name). Nothing is
 * called on it.
 */
public abstract class PlatformUtils {
}
