/*
 * Label in the SMALL_BOLD font style with that style's line height; without a colour it uses
 * Colors.SMALL_TEXT, and both constructors then apply the mode. wrap, center and truncate each
 * return the label for chaining.
 */
package app.ui3;

import app.screens2.WrappingLabel;
import ui.Colors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import top.qualemex.goland.resources.FontStyle;

public class SmallBoldLabel extends WrappingLabel {

	public SmallBoldLabel(CharSequence text, int mode) {
		super(text,
				FontStyle.SMALL_BOLD.style(Colors.SMALL_TEXT),
				FontStyle.SMALL_BOLD.getHeight());
		setMode(mode);
	}

	public SmallBoldLabel(CharSequence text, Color color, int mode) {
		super(text,
				FontStyle.SMALL_BOLD.style(color),
				FontStyle.SMALL_BOLD.getHeight());
		setMode(mode);
	}

	public SmallBoldLabel wrap() {
		T1(true);
		return this;
	}

	public SmallBoldLabel center() {
		R1(Align.center);
		return this;
	}

	public SmallBoldLabel truncate() {
		X1(true);
		return this;
	}
}
