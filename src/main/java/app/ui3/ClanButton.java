/*
 * Builds a clan button whose look follows one active flag. The flag goes to ClanButtonStyle to
 * pick the nine-patch for field a, and the constructor uses it to pick the image name and the
 * value passed to H.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;

public class ClanButton extends Button {
	public ClanButton(boolean active) {
		super(new ClanButtonStyle(active));
		o2(GameAssets.createScaledImage(active ? "clan1.2x" : "clan.2x", 1))
			.H(active ? ScaleUtils.toPixelsInt(2) : 0);
	}

	public static class ClanButtonStyle extends ButtonStyle {
		public ClanButtonStyle(boolean active) {
			a = new ModeNinePatchDrawable(GameAssets.getNinePatch(active ? "buttonBottomActiveL" : "buttonBottomOutL"), 1);
			b = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonBottomInL"), 1);
			// The same negated one-scaled-pixel value is given to field k in every button style in
			// this package.
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
