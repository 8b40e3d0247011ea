/*
 * Green button whose style uses GREEN_UP for field a and GREEN_DOWN for both b and f, all at scale
 * 1.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.UiIcon;

public class GreenButton extends Button {
	public GreenButton() {
		super(new GreenButtonStyle());
	}

	public static class GreenButtonStyle extends ButtonStyle {
		public GreenButtonStyle() {
			a = UiIcon.GREEN_UP.createNinePatchDrawable(1);
			f = b = UiIcon.GREEN_DOWN.createNinePatchDrawable(1);
			// The chained assignment gives o and k the same value, minus one scaled pixel.
			o = k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
