// Plain stand-in for libGDX's NinePatchDrawable for this project.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;

/**
 * Drawing does nothing in this stub, unlike libGDX, which draws the patch.
 */
public class NinePatchDrawable implements Drawable {
    private final NinePatch patch;

    public NinePatchDrawable(NinePatch patch) { this.patch = patch; }

    public NinePatch d() { return patch; } // getPatch()

    public NinePatchDrawable tint(Color tint) {
        NinePatch tinted = new NinePatch(patch);
        tinted.r(tint);
        return new NinePatchDrawable(tinted);
    }
}
