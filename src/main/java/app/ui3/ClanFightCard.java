/*
 * Clickable card for the clan fight at the player's current location. The constructor lays out a
 * header, an icon row and an empty status table, subscribes to the event bus and requests the
 * location's LandPacket. onPacket fills the row and table from the reply and stores it. A click
 * picks a screen from that packet, or waits for it if none has arrived.
 */
package app.ui3;

import app.screens.ArenaScreen;
import app.screens.BattleResultScreen;
import app.screens.FightScreen;
import app.screens2.ScaleUtils;
import ui.Colors;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.LandPacket;
import top.qualemex.goland.logic.packets.LandRequest;
import top.qualemex.goland.logic.packets.LocationName;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ClanFightCard extends NiceButton {

	/**
	 * Null until onPacket stores the reply; the click handler tests it to act at once or defer.
	 */
	LandPacket pendingPacket = null;
	boolean pendingClick = false;

	// Layout tables
	Table iconRow;
	Table statusTable;

	public ClanFightCard() {
		super(null);
		Q1();

		LocationName location = AppState.connection.getLocationName();
		int locationId = location.locationId;

		// Subscribing before sending means the handler is in place when the reply is posted.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBusLogger.register2(this);
			sendJoinRequest(locationId);
		}
		iconRow = new Table();
		iconRow
				.o2(UiIcon.CLAN_ICO_SMALL.createImage(1))
				.P(ScaleUtils.toPixelsInt(14), ScaleUtils.toPixelsInt(16))
				.F(ScaleUtils.toPixelsInt(4));

		o2(UiIcon.header(location.locationName, Colors.TEXT, 4).center().truncate())
				.p()
				.r(ScaleUtils.toPixelsInt(26))
				.B(ScaleUtils.toPixelsInt(4))
				.K();

		o2(iconRow).p().K();
		statusTable = new Table();
		o2(statusTable).K();


		g0(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (pendingPacket != null) {
					handleClaim(pendingPacket);
				} else {
					pendingClick = true;
				}
			}
		});
	}

	/**
	 * Loops forever between 0.7 and full alpha, 0.25 seconds each way, so the icon pulses.
	 */
	private Image createAttackIcon() {
		com.badlogic.gdx.scenes.scene2d.ui.Image img = UiIcon.ATTACK.createImage(1);
		img.addAction(Actions.forever(Actions.sequence(
					Actions.alpha(0.7f, 0.25f),
					Actions.alpha(1.0f, 0.25f)
				)));
		return img;
	}

	private Image createTimeIcon() {
		return UiIcon.TIME.createImage(1);
	}

	/**
	 * A fight id wins, then any non-zero state opens the arena, and a null or zero state opens the
	 * battle result. Example: fightId null and state 2 give ArenaScreen.
	 */
	private void handleClaim(LandPacket packet) {
		if (packet.fightId != null) {
			GameAssets.pages.show(new FightScreen(packet.fightId));
		} else if (packet.state != null && !packet.state.equals(0)) {
			GameAssets.pages.show(new ArenaScreen(packet));
		} else {
			GameAssets.pages.show(new BattleResultScreen(packet));
		}
	}

	private void sendJoinRequest(int locationId) {
		AppState.connection.send(new LandRequest(locationId));
	}

	@Subscribe
	public void onPacket(LandPacket packet) {
		// Unregisters on the first packet, so later LandPackets do not reach this card.
		EventBusLogger.unregister2(this);
		pendingPacket = packet;

		if (packet.hasClanAndName()) {
			// Cleared first, so the icon added by the constructor is replaced rather than shown
			// twice.
			iconRow.Q1();
			iconRow
					.o2(UiIcon.CLAN_ICO_SMALL.createImage(1))
					.P(ScaleUtils.toPixelsInt(14), ScaleUtils.toPixelsInt(16))
					.F(ScaleUtils.toPixelsInt(4));
			Rubik12Label nameLabel = UiIcon.small(packet.name);
			nameLabel.T1(true);
			nameLabel.X1(false);
			// Width is the smaller of nameLabel.t() and 100 scaled pixels.
			iconRow
					.o2(nameLabel)
					.T(Math.min(nameLabel.t(), ScaleUtils.toPixelsInt(100)));

		}
		if (packet.time != null) {
			int daysLeft = DateUtils.relativeDay(packet.time);
			String daysText = DateUtils.relativeDayLabel(daysLeft);
			statusTable.Q1();
			// A missing state counts as 0, as in handleClaim.
			int clanState = packet.state != null ? packet.state : 0;
			// States 1 and 4 show registration text with a time icon, 2 and 5 a pulsing attack
			// icon, and 3 waiting text; any other value leaves the table empty.
			switch (clanState) {
				case 1:
				case 4:
					statusTable.o2(UiIcon.small("регистрация..."))
							.F(ScaleUtils.toPixelsInt(4));
					statusTable.o2(createTimeIcon());
					break;
				case 3:
					statusTable.o2(UiIcon.small("ожидание захвата..."));
					break;
				case 5:
					statusTable.o2(UiIcon.small("захват!"));
					statusTable
							.o2(createAttackIcon())
							.O(ScaleUtils.toPixelsInt(16));
					break;
				case 2:
					statusTable.o2(UiIcon.small("отбор!")).F(ScaleUtils.toPixelsInt(8));
					statusTable
							.o2(createAttackIcon())
							.O(ScaleUtils.toPixelsInt(16));
					break;
				case 0:
					// A positive day count shows the relative day label, zero shows the start
					// time, and a negative count adds nothing.
					if (daysLeft > 0) {
						statusTable.o2(UiIcon.small("захват " + daysText));
					} else if (daysLeft == 0 && packet.time != null) {
						statusTable.o2(UiIcon.small("отбор с " + DateUtils.formatTime(packet.time)));
					}
					break;
			}
		}

		// Completes a click made before the packet arrived.
		if (pendingClick) {
			handleClaim(packet);
		}
	}
}
