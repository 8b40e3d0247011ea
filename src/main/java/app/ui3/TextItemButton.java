/*
 * Text button on the item nine-patches that the constructor always builds with vip false. Its
 * style therefore uses 'itemUp' and 'itemDown', the RUBIK14 font, and Colors.l and Colors.k for
 * fields q and u.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.screens2.ScaleUtils;
import ui.Colors;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class TextItemButton extends TextButton {
	public TextItemButton(String text) {
		super(text, new TextItemButtonStyle(false));
		K2(ScaleUtils.toPixelsInt(8));
	}

	public static class TextItemButtonStyle extends TextButtonStyle {
		public TextItemButtonStyle(boolean vip) {
			font = FontStyle.RUBIK14.font();
			q = Colors.l;
			u = Colors.k;
			a = new NinePatchDrawable(GameAssets.getNinePatch(vip ? "itemActive" : "itemUp"));
			b = new NinePatchDrawable(GameAssets.getNinePatch("itemDown"));
			// Field e holds the same drawable instance as field a.
			e = a;
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
