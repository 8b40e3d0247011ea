/*
 * Label in the BOLD14 font style with that style's line height; one constructor takes the colour,
 * the other uses Colors.TEXT, and both then apply the given mode.
 */
package app.ui3;

import app.screens2.WrappingLabel;
import ui.Colors;
import com.badlogic.gdx.graphics.Color;
import top.qualemex.goland.resources.FontStyle;

public class BoldTitleLabel extends WrappingLabel {

    public BoldTitleLabel(CharSequence text, int mode) {
        super(text,
                FontStyle.BOLD14.style(Colors.TEXT),
                FontStyle.BOLD14.getHeight());
        setMode(mode);
    }

    public BoldTitleLabel(CharSequence text, Color color, int mode) {
        super(text,
                FontStyle.BOLD14.style(color),
                FontStyle.BOLD14.getHeight());
        setMode(mode);
    }
}
