/*
 * Image whose T0() check also needs its mode to equal the shared Counter.count, so stacked images
 * can share one spot while only the matching one passes. The mode is 0 unless a constructor or
 * setMode sets it.
 */
package app.screens2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ModeImage extends Image {
    private int mode = 0;

    public ModeImage(NinePatch ninePatch){
      super(ninePatch);

    }

    /**
     * Applies the colour through F and returns this so that the call can be chained.
     */
    public ModeImage withTint(Color color){
        super.F(color);
        return this;
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    // Only counts as visible while its mode matches the current counter value
    @Override
    public boolean T0() {
        return (mode == Counter.count) && super.T0();
    }

    public ModeImage(TextureRegion region) {
        super(region);

    }

    public ModeImage(TextureRegion region, int mode){
        super(region);
        this.setMode(mode);
    }

    public ModeImage(NinePatch ninePatch, int mode){
        super(ninePatch);
        this.setMode(mode);
    }
}
