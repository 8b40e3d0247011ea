/*
 * Lays out one task as a table row. The badge is built only for a non-empty name, and the icon
 * only when the task has one. Three layouts follow from which of the two exist and from
 * imgAltRight.
 */
package app.ui3;

import app.screens2.ScaleUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import top.qualemex.goland.logic.packets.TaskPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * Card for a task: an optional icon beside the quest badge, placed left or right of it.
 */
public class TaskCard extends Table {

    QuestBadgeButton description;

    public TaskCard(TaskPacket quest, boolean imgAltRight) {
        setTouchable(Touchable.enabled);
        // The badge is skipped when the name is null or empty.
        description = (!(quest.getName() == null) && !quest.getName().isEmpty()) ?
                new QuestBadgeButton(quest.getQuestId(), quest.getName(), quest.isImportant()) :
                null;

		Image taskImage = null;

		if (quest.hasIcon()) {
            // The icon is looked up under the quests/ path using the task's icon name.
            taskImage = GameAssets.createModeImage("quests/" + quest.getIcon(), 4);
        }

		int margin = ScaleUtils.toPixelsInt(8);

		if (taskImage != null) {
			// imgRad is passed to the icon cell and its RatioValue in every branch.
			int imgRad = ScaleUtils.toPixelsInt(44);
			Cell nameCell;
            if (description == null) {
                // With an icon but no badge, the icon sits alone in a 126-unit cell.
                nameCell = o2(new Container<>(taskImage).u2(imgRad).L2(new RatioValue(imgRad)))
						.T(ScaleUtils.toPixelsInt(126));
            } else if (imgAltRight) {

				// With imgAltRight the icon cell is added before the badge, so the icon comes
				// first; otherwise the badge is added first.
				o2(taskImage)
						.r(imgRad)
						.U(new RatioValue(imgRad))
						.G(new QuestCard.ImageOffsetValue(imgRad))
						.H(margin);
				o2(description).B(margin);

				i2(taskImage, description);

				// The margin is already set on the icon cell, so returning early skips the shared
				// nameCell margin below.
				return;
			} else {
                o2(description).B(margin);
                nameCell = o2(taskImage).r(imgRad)
						.U(new RatioValue(imgRad))
						.E(new QuestCard.ImageOffsetValue(imgRad));
            }
            nameCell.H(margin);
        } else {
            // Without an icon, the badge is wrapped in a container even when description is null
            // because the name was empty.
            o2(new Container<>(description)).T(ScaleUtils.toPixelsInt(126)).x(margin);
        }
    }
}
