/*
 * Tile for one quest task: an optional quest icon loaded by the task's icon name above a centred
 * label of the task name, with fixed scaled sizes.
 */
package app.ui3;

import app.screens2.ScaleUtils;
import app.ui3.StyledLabel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import top.qualemex.goland.logic.packets.TaskPacket;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class QuestTile extends ItemButton {

	public QuestTile(TaskPacket task) {
		super(1);
		x2().T(ScaleUtils.toPixelsInt(92));
		// Tasks without an icon show only the name label.
		if (task.hasIcon()) {
			o2(GameAssets.createModeImage("quests/" + task.getIcon(),
					4))
					.r(ScaleUtils.toPixelsInt(44))
					.U(new RatioValue(ScaleUtils.toPixelsInt(44)))
					.H(ScaleUtils.toPixelsInt(4)).K();
		}
		// The name passes through FontStyle.setTagsDark before display, in RUBIK12 with mode 3.
		StyledLabel label =
				new StyledLabel(FontStyle.setTagsDark(task.getName()),
						FontStyle.RUBIK12, Color.e, 3);
		label.R1(Align.center);
		// Fixed at 35 scaled pixels whatever the text.
		label.setPrefHeight(ScaleUtils.toPixelsInt(35));
		o2(label)
				.T(ScaleUtils.toPixelsInt(80))
				.B(ScaleUtils.toPixelsInt(1))
				.D(ScaleUtils.toPixelsInt(1))
				.F(ScaleUtils.toPixelsInt(1));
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
