/*
 * Button showing a centered header title whose colour follows the checked flag. b3 is overridden
 * to pass the flag up and then recolour the title, Colors.k when checked and Colors.l otherwise.
 */
package app.ui3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import app.screens2.ScaleUtils;
import ui.Colors;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class NiceButton extends Button {
	HeaderLabel title;

	public NiceButton(String text) {
		super(new NiceButtonStyle());
		K2(ScaleUtils.toPixelsInt(8));
		o2(title = UiIcon.header(text, Color.e, 4).center());
		// Runs after title is assigned, because the override dereferences title. It sets the
		// starting colour to Colors.l.
		b3(false);
	}

	@Override
	public void b3(boolean isChecked) {
		super.b3(isChecked);
		title.F(isChecked ? Colors.k : Colors.l);
	}

	public static class NiceButtonStyle extends TextButton.TextButtonStyle {
		public NiceButtonStyle() {
			a = new ModeNinePatchDrawable(GameAssets.getNinePatch("niceButtonUp"), 1);
			b = new ModeNinePatchDrawable(GameAssets.getNinePatch("niceButtonDown"), 1);
			// Field e holds the same drawable instance as field a.
			e = a;
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
