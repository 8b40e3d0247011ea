/*
 * Card for one QuestPacket, laid out in one of several ways. Ended quests show the QUESTS icon
 * with an optional title badge and return early. Otherwise the card arranges the quest icon,
 * present when icoId is not negative, and the title badge, present when questName is non-empty.
 * novelCardStyle puts the icon first. ImageOffsetValue computes the icon's offset from an actor's
 * proportions at layout time.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.QuestStatus;
import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class QuestCard extends Table {
	QuestBadgeButton questTitle;

	public QuestCard(QuestPacket packet, boolean novelCardStyle) {
		setTouchable(Touchable.enabled);
		// A null or empty name leaves questTitle null, and the later branches check for that.
		questTitle = packet.questName == null || packet.questName.isEmpty() ? null :
			new QuestBadgeButton(packet.questId, packet.questName, packet.important);

		if (packet.state == QuestStatus.ENDED) {
			Actor image = UiIcon.QUESTS.createImage();
			float h = ScaleUtils.toPixelsInt(44);
			float w = h * image.G0() / image.u0();

			// w scales the image to a height of 44. An image 88 by 44 gives w 88 and an offset of
			// min(-8, 44 - 88) = -44. A square image gives min(-8, 0) = -8, so the offset is never
			// above -8.
			float offset = Math.min(-ScaleUtils.toPixelsInt(8), ScaleUtils.toPixelsInt(44) - w);
			o2(image).P(w, h).F(offset).H(ScaleUtils.toPixelsInt(8));
			if (questTitle != null) {
				o2(questTitle).B(ScaleUtils.toPixelsInt(8));
				i2(image, questTitle);
			}
			// Returning here skips the quest-icon layout below.
			return;
		}

		Image questIcon = packet.icoId < 0 ? null : GameAssets.createModeImage("quests/quest" + packet.icoId + ".png", 4);
		int padding = ScaleUtils.toPixelsInt(8);

		if (questIcon == null) {
			// questTitle may be null on this path, and the Container is added either way.
			o2(new Container<>(questTitle))
				.T(ScaleUtils.toPixelsInt(84 + 42))
				.x(padding);
		} else {
			int s = ScaleUtils.toPixelsInt(44);
			if (questTitle == null) {
				o2(new Container<>(questIcon).u2(s).L2(new RatioValue(s)))
					.T(ScaleUtils.toPixelsInt(84 + 42))
					.H(padding);
			} else if (novelCardStyle) {
				o2(questIcon)
					.r(s)
					.U(new RatioValue(s))
					.G(new ImageOffsetValue(s))
					.H(padding);
				o2(questTitle).B(padding);
				i2(questIcon, questTitle);
			} else {
				o2(questTitle).B(padding);
				o2(questIcon)
					.r(s)
					.U(new RatioValue(s))
					.E(new ImageOffsetValue(s))
					.H(padding);
			}
		}
	}

	public static class ImageOffsetValue extends Value {
		int size;

		public ImageOffsetValue(int size) {
			this.size = size;
		}

		@Override
		public float get(Actor context) {
			// Uses the same formula as the ended-quest offset, but takes the G0() to u0() ratio of
			// the context actor each time the value is read.
			return Math.min(-ScaleUtils.toPixelsInt(8), ScaleUtils.toPixelsInt(44) - size * context.G0() / context.u0());
		}
	}
}
