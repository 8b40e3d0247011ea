/*
 * Green button holding a centered SmallBoldLabel of the given text, stored in a protected field
 * that subclasses can reach.
 */
package app.ui3;

import com.badlogic.gdx.graphics.Color;

import app.screens2.ScaleUtils;

public class GreenTextButton extends GreenButton {
	protected SmallBoldLabel label;

	public GreenTextButton(String text) {
		super();

		o2(label = new SmallBoldLabel(text, Color.e, 5).center());
		K2(ScaleUtils.toPixelsInt(8));
	}
}
