/*
 * Label in the HEADER font style with that style's line height; the constructor applies the mode,
 * and center and truncate return the label for chaining.
 */
package app.ui3;

import app.screens2.WrappingLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import top.qualemex.goland.resources.FontStyle;

public class HeaderLabel extends WrappingLabel {

	public HeaderLabel(CharSequence text, Color color, int mode) {
		super(text,
				FontStyle.HEADER.style(color),
				FontStyle.HEADER.getHeight());
		setMode(mode);
	}

	public HeaderLabel center() {
		R1(Align.center);
		return this;
	}

	public HeaderLabel truncate() {
		X1(true);
		return this;
	}
}
