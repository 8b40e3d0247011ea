/*
 * Nine-patch drawable that draws only while its fixed mode equals the shared Counter.count.
 * Changing that counter therefore shows or hides every drawable built with a given mode at once.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.screens2.Counter;

public class ModeNinePatchDrawable extends NinePatchDrawable {
    /**
     * Set once in the constructor. ToggleButtonStyle builds its drawables with mode 0.
     */
    protected int mode;

    // Draws only while the global mode matches this drawable's mode.
    @Override
    public void o(Batch batch, float x, float y, float width, float height) {
        if (mode == Counter.count) {
            super.o(batch, x, y, width, height);
        }
    }

    public ModeNinePatchDrawable(NinePatch patch, int mode) {
        super(patch);
        this.mode = mode;
    }
}
