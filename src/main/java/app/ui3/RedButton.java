/*
 * Button showing a white small-bold label with the given title. Its style uses the RED_UP and
 * RED_DOWN nine-patches at scale 1, and field k gets minus one scaled pixel, as in the other
 * styles here.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.UiIcon;

public class RedButton extends Button {
	public RedButton(String title) {
		super(new RedButtonStyle());
		o2(new Label(title, FontStyle.SMALL_BOLD.white()));
		K2(ScaleUtils.toPixelsInt(8));
	}

	public static class RedButtonStyle extends ButtonStyle {
		public RedButtonStyle() {
			a = UiIcon.RED_UP.createNinePatchDrawable(1);
			b = UiIcon.RED_DOWN.createNinePatchDrawable(1);
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
