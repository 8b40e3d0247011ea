/*
 * Check box with tinted on and off sprites, RUBIK14 font and TEXT colour; the constructor then
 * adjusts the image scaling and its cells by fixed scaled amounts.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Scaling;

import ui.Colors;
import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class StyledCheckBox extends CheckBox {
    public StyledCheckBox(String text) {
        super(text, new CheckBoxStyleImpl());
        // Scaling.d is applied to the box image; the two lines below set fixed 16 and 4 unit
        // values on other cells.
        j3().setScaling(Scaling.d);
        k3().O(ScaleUtils.toPixelsInt(16));
        f3().D(ScaleUtils.toPixelsInt(4));
    }

    static class CheckBoxStyleImpl extends CheckBoxStyle {
        public CheckBoxStyleImpl() {
            // z receives the checkon.2x sprite and A the checkoff.2x sprite, both tinted with
            // Colors.checkTint.
            z = new SpriteDrawable(GameAssets.getSprite("checkon.2x")).tint(Colors.checkTint);
            A = new SpriteDrawable(GameAssets.getSprite("checkoff.2x")).tint(Colors.checkTint);
            font = FontStyle.RUBIK14.font();
            q = Colors.TEXT;
        }
    }
}
