/*
 * Empty PlatformUtils subclass that ScaleUtils instantiates reflectively on Android.
 */
package app.screens2;

public class AndroidPlatformUtils extends PlatformUtils {
}
