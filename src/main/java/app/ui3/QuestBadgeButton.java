/*
 * Quest badge button with a label sized to its text. The alert argument picks a wrapping bold
 * label or a truncating small one. updateText measures the text with measureTextWidth, sets it,
 * and adds the label again with that width. The constructor also adds a quest compass, and a shop
 * compass when id is 0.
 */
package app.ui3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.StringBuilder;

import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.UiIcon;

public class QuestBadgeButton extends Button {
	Label label;

	public QuestBadgeButton(int id, String text, Boolean alert) {
		super(new BadgeButtonStyle(1));
		K2(0);

		// A null Boolean counts as false, so only an explicit true selects the bold wrapping
		// label.
		boolean newText = alert != null && alert;
		label = newText ? UiIcon.smallB(null, Color.e, 6).center().wrap()
			: UiIcon.small(null, Color.e, 3).center().truncate();
		updateText(text, newText);
		CompassIcon.addCompassIfVisible(this, CompassItem.CompassItemType.QUEST, id, UiIcon.COMPASS_16);
		if (id == 0) CompassIcon.updateCompass(this, CompassItem.CompassItemType.SHOP, UiIcon.COMPASS_16);
	}

	/**
	 * Works in two passes. The first takes the widest single word, capped at maxWidth. The second
	 * starts at each word and appends the following words one at a time, raising the result while
	 * the joined line is wider than the current value and no wider than maxWidth. It stops at the
	 * first join that fails either test. For example, with maxWidth 88, if 'a b' measures 55 and
	 * 'a b c' measures 100, a first-pass value of 40 rises to 55.
	 */
	public float measureTextWidth(String text, float maxWidth, boolean boldFont) {
		BitmapFont font = (boldFont ? FontStyle.BOLD : FontStyle.RUBIK12).font();

		String[] words = text.split(" ");
		GlyphLayout layout = new GlyphLayout();
		float neededWidth = 0;
		for (String word : words) {
			layout.h(font, word);
			if (layout.d > neededWidth) {
				neededWidth = layout.d;
			}
		}
		neededWidth = Math.min(maxWidth, neededWidth);

		// widen while joined words still fit within maxWidth
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < words.length; i++) {
			// Resets the shared StringBuilder for each starting word.
			line.length = 0;
			line.n(words[i]);
			for (int j = i + 1; j < words.length; j++) {
				line.n(" ").n(words[j]);
				layout.h(font, line);
				float width = layout.d;
				if (width > neededWidth && width <= maxWidth) {
					neededWidth = width;
				} else {
					break;
				}
			}
		}
		return neededWidth;
	}

	public void updateText(String text, boolean newText) {
		float neededWidth;
		if (text != null) {
			// setTagsDark is applied before measuring, so the width is taken on the same string
			// the label shows. The bold font is used for measuring when newText is true.
			neededWidth = measureTextWidth(FontStyle.setTagsDark(text), ScaleUtils.toPixelsInt(88), newText);
			label.V1(FontStyle.setTagsDark(text));
		} else {
			label.V1(null);
			// Null text falls back to a fixed 48 scaled pixels.
			neededWidth = ScaleUtils.toPixelsInt(48);
		}
		Q1();
		o2(label).T(neededWidth).x(ScaleUtils.toPixelsInt(6));
		c0();
	}

	public static class BadgeButtonStyle extends ButtonStyle {
		public BadgeButtonStyle(int scale) {
			a = UiIcon.BACK_16.createNinePatchDrawable(scale);
			b = UiIcon.BACK_16_PRESSED.createNinePatchDrawable(scale);
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
