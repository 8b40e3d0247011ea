/*
 * Draws part of a texture region. setProgress stores a pixel amount and sets scale to that amount
 * divided by G0(), and draw scales both the drawn width and the region's source width by it. With
 * G0() at 6, setProgress(3) draws half the region.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ProgressFillActor extends Actor {

    private final TextureRegion region;
    /**
     * -1 means setProgress has not run, so H1 keeps the starting scale of 1 and the whole region
     * is drawn.
     */
    private float fraction = -1;
    private float scale;

    public ProgressFillActor(TextureRegion region, float scale) {
        this.region = region;
        this.scale = 1;
        setWidth(region.getRegionWidth() * scale);
        n1(region.getRegionHeight() * scale);
    }

    @Override
    protected void H1() {
        if (fraction != -1) {
            scale = fraction / G0();
        }
    }

    public void setProgress(float fraction) {
        this.fraction = fraction;
        scale = fraction / G0();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(region.getTexture(), getX(), J0(),
                G0() * scale,
                u0(), region.d(), region.e(), (int) (region.getRegionWidth() * scale),
                region.getRegionHeight(), false, false);
    }
}
