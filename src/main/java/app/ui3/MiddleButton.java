/*
 * A button whose style picks the "buttonMiddleActive" or "buttonMiddleOut" patch by state, plus
 * "buttonMiddleIn". Its icon is "pots1.2x" when active and "pots.2x" otherwise.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;

public class MiddleButton extends Button {

    public static class MiddleButtonStyle extends ButtonStyle {
        public MiddleButtonStyle(boolean active) {
            this.a = new ModeNinePatchDrawable(GameAssets.getNinePatch(active ? "buttonMiddleActive" : "buttonMiddleOut"), 1);
            this.b = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonMiddleIn"), 1);
            this.k = -ScaleUtils.toPixelsInt(1.0f);
        }
    }

    public MiddleButton(boolean active) {
        super(new MiddleButtonStyle(active));
        // The icon cell gets a scaled value of 2 when active and 0 otherwise.
        o2(GameAssets.createScaledImage(active ? "pots1.2x" : "pots.2x", 1)).H(active ? ScaleUtils.toPixelsInt(2.0f) : 0.0f);
    }
}
