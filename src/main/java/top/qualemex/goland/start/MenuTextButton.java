/*
 * Text button with caller-supplied text that reuses EnterButtonStyle; it differs from EnterButton
 * only in text and a fixed width of 100 instead of 94.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import ui.Colors;
import app.screens2.ScaleUtils;

public class MenuTextButton extends TextButton {
    public MenuTextButton(String text) {
        super(text, new EnterButton.EnterButtonStyle());
        K2(0);
        c0();
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(100);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(38);
    }

    @Override
    public void b3(boolean checked) {
        super.b3(checked);
        // Same checked and unchecked colours as EnterButton.
        g3().q = checked ? Color.valueOf("989800") : Colors.buttonText;
    }
}
