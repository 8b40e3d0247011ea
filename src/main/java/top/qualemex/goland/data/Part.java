/*
 * One sprite piece of a frame: its name, source and destination coordinates, and a mirror flag.
 */
package top.qualemex.goland.data;

public class Part {
	
	public String name;
	public int srcX, srcY;
	public int dstX, dstY;
	/**
	 * The constructor leaves this false.
	 */
	public boolean mirror;

	public Part(String name, int srcX, int srcY, int dstX, int dstY) {
		this.name = name;
		this.srcX = srcX;
		this.srcY = srcY;
		this.dstX = dstX;
		this.dstY = dstY;
	}

}
