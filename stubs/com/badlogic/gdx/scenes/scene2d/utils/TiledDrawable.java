// Plain stand-in for libGDX's TiledDrawable for this project.
package com.badlogic.gdx.scenes.scene2d.utils;

public class TiledDrawable extends TextureRegionDrawable {
    public TiledDrawable(TextureRegionDrawable drawable) { super(drawable.region); }
}
