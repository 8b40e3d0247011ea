/*
 * An abstract button holding a centred RubikLabel with the given text. Its style uses the
 * BUTTON_TOP_RIGHT nine-patches for the normal and pressed drawables.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import app.ui3.RubikLabel;
import top.qualemex.goland.resources.UiIcon;

public abstract class LabeledButton extends Button {
    /**
     * This keeps the label created in the constructor, so code in the same package can reach it.
     */
    RubikLabel label;

    public LabeledButton(String text) {
        super(new LabeledButtonStyle());
        this.o2(this.label = new RubikLabel(text));
        this.label.R1(Align.center);
        this.K2(ScaleUtils.toPixelsInt(4.0F));
    }

    public static class LabeledButtonStyle extends ButtonStyle {
        public LabeledButtonStyle() {
            this.a = UiIcon.BUTTON_TOP_RIGHT.createNinePatchDrawable(1);
            this.b = UiIcon.BUTTON_TOP_RIGHT_PRESSED.createNinePatchDrawable(1);
            this.k = -ScaleUtils.toPixelsInt(1.0F);
        }
    }
}
