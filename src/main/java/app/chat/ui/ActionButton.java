/*
 * A text button that starts checked or unchecked as the caller asks and draws itself with the
 * nested style, which takes a bold font, text colors and one nine-patch drawable for each button
 * state from UI icons. The constructor also attaches a click listener whose overridden l method
 * calls b on every event it receives.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ui.Colors;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.UiIcon;

public class ActionButton extends TextButton {
	public ActionButton(String label, boolean selected) {
		super(label, new ActionButtonStyle());
		K2(toPixelsInt(8)).N2(toPixelsInt(8)).O2(toPixelsInt(8));
		setChecked(selected);
		g0(new ClickListener() {
			@Override
			public void l(InputEvent event, float x, float y) {
				event.b();
			}
		});
	}


	public static class ActionButtonStyle extends TextButtonStyle {
		public ActionButtonStyle() {
			font = FontStyle.BOLD.font();
			q = Colors.TEXT;
			u = v = Colors.secondaryText;
			a = UiIcon.ITEM_UP.createNinePatchDrawable(1);
			b = UiIcon.ITEM_DOWN.createNinePatchDrawable(1);
			f = UiIcon.ITEM_CHECKED.createNinePatchDrawable(1);
			h = UiIcon.ITEM_CHECKED.createNinePatchDrawable(1);
			k = -toPixelsInt(1);
		}
	}
}
