/*
 * Builds a wrapping label from a font style, a colour and a mode, and lets callers pin its
 * preferred height.
 */
package app.ui3;

import app.screens2.WrappingLabel;
import com.badlogic.gdx.graphics.Color;
import top.qualemex.goland.resources.FontStyle;

/**
 * Wrapping label in any font style, with the line height taken from that font. setPrefHeight
 * fixes its preferred height, for names that must fit a card.
 */
public class StyledLabel extends WrappingLabel {
    /**
     * Zero until setPrefHeight is called; zero or a negative value means the label's own height is
     * used.
     */
    int prefHeight;

    public StyledLabel(CharSequence text, FontStyle style, Color color, int mode) {
        super(text,
                style.style(color),
                style.getHeight());
        setMode(mode);
    }

    public void setPrefHeight(int height) {
        prefHeight = height;
    }

    /**
     * The height given to setPrefHeight once set, otherwise the label's own.
     */
    @Override
    public float J() {
        return prefHeight > 0 ? prefHeight : super.J();
    }
}
