/*
 * Quest list entry built on a scale-1 ItemButton. It holds an optional image chosen by questQiver,
 * a centered StyledLabel of the quest name, and a quest compass for questId. The J and t overrides
 * return fixed values of 84 and 86 scaled pixels.
 */
package app.ui3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import app.ui3.StyledLabel;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class QuestItem extends ItemButton {
	public QuestItem(QuestPacket item) {
		super(1);

		x2().T(ScaleUtils.toPixelsInt(84 + 8));
		// A negative questQiver skips the image, leaving only the label cell.
		if (item.questQiver >= 0) {
			o2(GameAssets.createModeImage("quests/quest" + item.questQiver + ".png", 4))
				.r(ScaleUtils.toPixelsInt(44))
				.U(new RatioValue(ScaleUtils.toPixelsInt(44)))
				.H(ScaleUtils.toPixelsInt(4))
				.K();
		}

		// The name goes through setTagsDark before display, as in QuestBadgeButton.
		StyledLabel label = new StyledLabel(FontStyle.setTagsDark(item.questName), FontStyle.RUBIK12, Color.e, 3);
		label.R1(Align.center);
		// Fixes the label's preferred height at 35 scaled pixels.
		label.setPrefHeight(ScaleUtils.toPixelsInt(35));
		o2(label).T(ScaleUtils.toPixelsInt(42 + 38)).B(ScaleUtils.toPixelsInt(1)).D(ScaleUtils.toPixelsInt(1)).F(ScaleUtils.toPixelsInt(1));
		CompassIcon.addCompass(this, CompassItem.CompassItemType.QUEST, item.questId);
	}

	@Override
	public float J() {
		return ScaleUtils.toPixelsInt(84);
	}

	@Override
	public float t() {
		return ScaleUtils.toPixelsInt(86);
	}
}
