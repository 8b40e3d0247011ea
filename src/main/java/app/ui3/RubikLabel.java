/*
 * Label in the RUBIK14 font style whose line height is a fixed 16 scaled pixels instead of a value
 * from the style. The shorter constructors default to mode 2 and Colors.TEXT and delegate to the
 * full one; center, alignRight and truncate return the label for chaining.
 */
package app.ui3;

import app.screens2.ScaleUtils;
import app.screens2.WrappingLabel;
import ui.Colors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import top.qualemex.goland.resources.FontStyle;

public class RubikLabel extends WrappingLabel {

    /**
     * Default mode 2 and colour Colors.TEXT.
     */
    public RubikLabel(CharSequence text) {
        this(text, 2);
    }

    public RubikLabel(CharSequence text, int mode) {
        this(text, Colors.TEXT, mode);
    }

    public RubikLabel(CharSequence text, Color color) {
        this(text, color, 2);
    }

	public RubikLabel(CharSequence text, Color color, int mode) {
		super(text,
				FontStyle.RUBIK14.style(color),
				ScaleUtils.toPixelsInt(16));
		setMode(mode);
	}

	public RubikLabel center() {
		R1(Align.center);
		return this;
	}

	public RubikLabel alignRight() {
		R1(Align.right);
		return this;
	}

	public RubikLabel truncate() {
        X1(true);
        return this;
    }
}
