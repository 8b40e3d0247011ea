/*
 * Rating tab button with a fixed 'ratingIco.2x' image. The active flag picks the middle nine-patch
 * for field a and the value passed to H. Field b always uses 'buttonMiddleInL', and field k gets
 * minus one scaled pixel.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;

public class RatingButton extends Button {
	public RatingButton(boolean active) {
		super(new RatingButtonStyle(active));
		o2(GameAssets.createScaledImage("ratingIco.2x", 1))
			.x(0)
			.H(active ? ScaleUtils.toPixelsInt(2) : 0)
			.D(ScaleUtils.toPixelsInt(2));
	}

	public static class RatingButtonStyle extends ButtonStyle {
		public RatingButtonStyle(boolean active) {
			a = new ModeNinePatchDrawable(GameAssets.getNinePatch(active ? "buttonMiddleActiveL" : "buttonMiddleOutL"), 1);
			b = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonMiddleInL"), 1);
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
