/*
 * Button built on its own ButtonStyle subclass that holds the "yes" atlas image; the constructor
 * and the style set values through ScaleUtils.toPixelsInt, 8 units and minus 1 unit.
 */
package app.prompt;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.GameAssets;

public class ConfirmButton extends Button {

    public ConfirmButton() {
        super(new ConfirmButtonStyle());

        o2(GameAssets.createAtlasImage("yes")).x(ScaleUtils.toPixelsInt(8.0F));
        c0();
    }

    public static class ConfirmButtonStyle extends ButtonStyle {
        public ConfirmButtonStyle() {
            k = -ScaleUtils.toPixelsInt(1.0F);
        }
    }
}
