// Plain stand-in for libGDX's TextureRegionDrawable for this project.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) { this.region = region; }
}
