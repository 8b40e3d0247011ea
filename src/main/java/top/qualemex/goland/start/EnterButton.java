/*
 * Fixed-size "Вход" text button drawn with the shared EnterButtonStyle, whose text colour changes
 * with the checked state.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import ui.Colors;
import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class EnterButton extends TextButton {
    public EnterButton() {
        super("Вход", new EnterButtonStyle());
        K2(0);
        c0();
    }

    @Override
    public float t() {
        // Returns 94 scaled units whatever the label text is; the height below is likewise fixed
        // at 38.
        return ScaleUtils.toPixelsInt(94);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(38);
    }

    @Override
    public void b3(boolean checked) {
        super.b3(checked);
        // The checked state uses a fixed hex colour and the unchecked state goes back to
        // Colors.buttonText, so the style's colour always matches the last b3 call.
        g3().q = checked ? Color.valueOf("989800") : Colors.buttonText;
    }

    /**
     * Also used by MenuTextButton, so both buttons share font, background drawable and offset.
     */
    public static class EnterButtonStyle extends TextButtonStyle {
        public EnterButtonStyle() {
            font = FontStyle.SMALL_BOLD.font();
            q = Colors.buttonText;
            a = GameAssets.getDrawable("enter.2x");
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
