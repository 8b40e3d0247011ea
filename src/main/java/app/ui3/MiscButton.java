/*
 * A button whose style picks the "buttonBottomActive" or "buttonBottomOut" patch by state, plus
 * "buttonBottomIn". Its icon is "misc1.2x" when active and "misc.2x" otherwise.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;

public class MiscButton extends Button {

    public static class MiscButtonStyle extends ButtonStyle {
        public MiscButtonStyle(boolean active) {
            this.a = new ModeNinePatchDrawable(GameAssets.getNinePatch(active ? "buttonBottomActive" : "buttonBottomOut"), 1);
            this.b = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonBottomIn"), 1);
            this.k = -ScaleUtils.toPixelsInt(1.0f);
        }
    }

    public MiscButton(boolean active) {
        super(new MiscButtonStyle(active));
        // The icon cell gets a scaled value of 2 when active and 0 otherwise.
        o2(GameAssets.createScaledImage(active ? "misc1.2x" : "misc.2x", 1)).H(active ? ScaleUtils.toPixelsInt(2.0f) : 0.0f);
    }
}
