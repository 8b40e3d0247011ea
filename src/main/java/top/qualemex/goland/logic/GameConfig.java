/*
 * Global client settings: platform id defaulting to desktop, version string and a flags byte.
 */
package top.qualemex.goland.logic;

public abstract class GameConfig {

	public static int platform = Platform.DESKTOP.getId();
	public static String version = "0.32";
	public static byte flags = 0x20;

}
