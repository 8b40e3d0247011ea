/*
 * Text label in the bold font style, built on WrappingLabel with that style's colour and line
 * height. The shorter constructors fill in a default colour or mode and delegate to the full one,
 * and center and truncate return the label for chaining.
 */
package app.ui3;

import app.screens2.WrappingLabel;
import ui.Colors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import top.qualemex.goland.resources.FontStyle;

public class BoldLabel extends WrappingLabel {

    /**
     * Default mode 3 and colour Colors.TEXT.
     */
    public BoldLabel(CharSequence text) {
        this(text, 3);
    }

    public BoldLabel(CharSequence text, int mode) {
        this(text, Colors.TEXT, mode);
    }

    public BoldLabel(CharSequence text, Color color) {
        this(text, color, 3);
    }
    
    public BoldLabel(CharSequence text, Color color, int mode) {
        super(text,
                FontStyle.BOLD.style(color),
                FontStyle.BOLD.getHeight());
        setMode(mode);
    }
    
    public BoldLabel center() {
        R1(Align.center);
        return this;
    }
    
    public BoldLabel truncate() {
        X1(true);
        return this;
    }
    
}
