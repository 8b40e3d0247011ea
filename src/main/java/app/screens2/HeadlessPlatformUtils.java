/*
 * Empty PlatformUtils subclass that ScaleUtils constructs for headless desktop runs.
 */
package app.screens2;

public class HeadlessPlatformUtils extends PlatformUtils {
}
