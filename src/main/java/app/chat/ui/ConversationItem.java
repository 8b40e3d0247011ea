/*
 * One reusable row of the conversation list. The constructor builds every actor once, and bind
 * refills them from a ContactPacket each time the row is reused for another index. A tap opens the
 * chat for whichever packet was bound last.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import ui.Colors;
import app.screens2.ScaleUtils;
import app.ui3.ItemButton;
import app.ui3.Rubik12Label;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ConversationItem extends Container {

	ContactPacket packet;
	/**
	 * Each row holds its own SimpleDateFormat objects, which use the default locale and time zone;
	 * for example "d MMMM" gives "5 March" in an English locale.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM");
	SimpleDateFormat fullFormat = new SimpleDateFormat("HH:mm yyyy-MM-dd");
	Image firstRaceImage;
	Image secondRaceImage;
	Label nameLabel;
	Image levelImage;
	Label levelLabel;
	Image onlineImage;
	Label timeLabel;
	Label titleLabel;
	Label countLabel;
	Container badgeContainer;
	Table contentTable;

	public ConversationItem() {
		A2(ScaleUtils.toPixelsInt(8f)).B2(ScaleUtils.toPixelsInt(8f)).C2(ScaleUtils.toPixelsInt(8f));
		Table content = new ItemButton(1) {
			@Override
			public float t() {
				return ScaleUtils.toPixelsInt(278f);
			}
		};
		content.K2(ScaleUtils.toPixelsInt(4f)).N2(ScaleUtils.toPixelsInt(8f)).O2(ScaleUtils.toPixelsInt(8f));
		// Both race images share one Stack. bind passes race == 1 and race == 2 to their A1, so
		// any other race value passes false to both.
		Stack identityStack = new Stack();
		identityStack.add(firstRaceImage = UiIcon.RACE1.createImage(1));
		identityStack.add(secondRaceImage = UiIcon.RACE2.createImage(1));
		content.o2(identityStack).O(ScaleUtils.toPixelsInt(14f)).F(ScaleUtils.toPixelsInt(4f));
		firstRaceImage.setColor(1f, 1f, 1f, 0.7f);
		secondRaceImage.setColor(1f, 1f, 1f, 0.7f);
		content.o2(nameLabel = UiIcon.smallB(null, 2));
		content.o2(levelImage = UiIcon.CHAT_LEVEL.createImage(1, Colors.secondaryText)).O(ScaleUtils.toPixelsInt(8f)).D(ScaleUtils.toPixelsInt(2f));
		content.o2(levelLabel = UiIcon.smallB(null, Colors.secondaryText, 2)).D(2f).F(ScaleUtils.toPixelsInt(4f));
		content.o2(onlineImage = GameAssets.createScaledImage("online.2x", 1)).O(ScaleUtils.toPixelsInt(10f)).F(ScaleUtils.toPixelsInt(4f));
		onlineImage.setColor(0.8f, 0.8f, 0.8f, 1f);
		content.n2().i();
		content.o2(timeLabel = UiIcon.smallB(null, Colors.secondaryText, 2));
		content.Q2();
		titleLabel = UiIcon.small(null, Colors.secondaryText);
		titleLabel.X1(true);
		titleLabel.T1(true);
		countLabel = new Rubik12Label(null, Colors.badgeText, 3);
		// The badge and the title label are created once and are added to contentTable again on
		// each bind.
		badgeContainer = new Container<>(countLabel);
		badgeContainer.o2(UiIcon.NOTIFICATION_9.createNinePatchDrawable(1));
		badgeContainer.x2(0f).C2(ScaleUtils.toPixelsInt(1f));
		content.o2(contentTable = new Table()).f(6).p().r(ScaleUtils.toPixelsInt(18f));
		content.Q2();
		F2(content);
		g0(new ActorGestureListener() {
			@Override
			public void h(InputEvent event, float x, float y, int count, int button) {
				// This reads the packet field at tap time, so it uses the latest bind.
				ChatScreen.openChat(packet);
				event.b();
			}
		});
		c0();
	}

	/**
	 * Integer division by 86,400,000 ms turns both times into day numbers counted from the epoch
	 * in UTC; for example 86,400,000 × 19000 + 5 ms is day 19000. The date formats in bind use the
	 * default time zone instead.
	 */
	private boolean isToday(long timestamp) {
		long daysNow = DateUtils.now() / TimeUnit.DAYS.toMillis(1);
		long daysTimestamp = timestamp / TimeUnit.DAYS.toMillis(1);
		return daysNow == daysTimestamp;
	}

	public void bind(ContactPacket packet) {
		this.packet = packet;
		firstRaceImage.A1(1 == packet.race);
		secondRaceImage.A1(2 == packet.race);
		nameLabel.V1(packet.name);
		levelImage.A1(packet.level > 0);
		levelLabel.A1(packet.level > 0);
		// The level text is set only for levels above zero, so a row bound to level 0 keeps the
		// levelLabel text from an earlier bind.
		if (packet.level > 0) {
			levelLabel.V1(String.valueOf(packet.level));
		}
		// Online status is looked up by contact id on every bind rather than read from the packet.
		onlineImage.A1(AppState.connection.getSession().getLogic().getOnlineRegistry().isOnline(packet.id));
		// messages from today show only the time, older ones only the date
		timeLabel.V1((isToday(packet.date) ? timeFormat : dateFormat).format(packet.date));
		// contentTable.Q1() runs before refilling; when lastMessage is null, nothing is added
		// back.
		contentTable.Q1();
		if (packet.lastMessage != null) {
			// The badge is added before the title, and only when newCount is above zero.
			if (packet.newCount > 0) {
				countLabel.V1(String.valueOf(packet.newCount));
				contentTable.o2(badgeContainer).H(ScaleUtils.toPixelsInt(2f)).F(ScaleUtils.toPixelsInt(4f));
			}
			titleLabel.V1(packet.lastMessage.text);
			contentTable.o2(titleLabel).p();
		}
	}
}
