/*
 * A button labelled "Создать" with a fixed preferred size of 110 by 38 scaled pixels. It uses its
 * own style, which holds an icon drawable.
 */
package quatania;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import top.qualemex.goland.resources.UiIcon;
import ui.Colors;
import app.ui3.SmallBoldLabel;

public class CreateClanButton extends Button {

    public CreateClanButton() {
        super(new CreateClanButtonStyle());

        add(new SmallBoldLabel("Создать", Colors.BUTTON, 3));
    }


    /**
     * Fixed preferred sizes make the layout ignore the label's own measurements.
     */
    @Override
    public float getPrefWidth() {
        return toPixelsInt(110);
    }


    @Override
    public float getPrefHeight() {
        return toPixelsInt(38);
    }


    /**
     * A new style instance is made per button, and it sets only two inherited fields.
     */
    static class CreateClanButtonStyle extends Button.ButtonStyle {

        public CreateClanButtonStyle() {
            a = UiIcon.JUMP_BACK.getDrawable(1);

            k = -toPixelsInt(1);
        }
    }
}
