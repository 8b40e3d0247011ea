// Plain stand-in for libGDX's Image for this project: holds its drawable; scaling only matters for drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Widget {
    private Drawable drawable;

    public Image() {
    }

    public Image(Drawable drawable) { setDrawable(drawable); }

    public Image(NinePatch patch) { this(new NinePatchDrawable(patch)); }

    public Image(TextureRegion region) { this(new TextureRegionDrawable(region)); }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }

    public void setScaling(Scaling scaling) {}

    @Override
    public void o0(Batch batch, float parentAlpha) {
        // Ignores the actor's colour and parentAlpha, which libGDX's Image applies to the batch
        // colour before drawing.
        if (drawable != null) drawable.o(batch, getX(), getY(), getWidth(), getHeight());
    }
}
