/*
 * Builds the clan entry panel from the cached CLAN_DATA packet. With canCreate it shows a cost, a
 * name field and a create button that sends ClanCreatePacket. With canJoin it shows the level
 * needed to create a clan; otherwise it shows the level needed to join. Without the packet it
 * shows a notice that training must be finished, and a tap anywhere goes back.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import ui.Colors;
import app.screens2.ScaleUtils;
import app.ui3.RubikLabel;
import quatania.CreateClanButton;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanCreatePacket;
import top.qualemex.goland.logic.packets.ClanDataPacket;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.PriceLabel;

public class ClanPanel extends Table {

	public ClanPanel() {
		Table panel = new Table();
		panel.r2(UiIcon.ITEMBACK.createNinePatchDrawable(1));
		// A null result selects the notice branch at the end.
		final ClanDataPacket clanData = (ClanDataPacket) AppState.connection.getPacketRegistry().getPacket(PacketType.CLAN_DATA);
		if (clanData != null) {
			// canCreate is checked first, so it wins when canJoin is also true.
			if (clanData.canCreate) {
				RubikLabel label = new RubikLabel("Вы можете дождаться и принять приглашение другого клана\nлибо создать свой.", Colors.primaryText);
				label.X1(true);
				label.R1(Align.center);
				panel.o2(label).H(ScaleUtils.toPixelsInt(8f)).o().K();
				// The TextFieldStyle arguments are font, text colour, cursor, no selection
				// drawable and background.
				final TextField name = new TextField(null, new TextField.TextFieldStyle(FontStyle.RUBIK14.font(), Colors.primaryText, new NinePatchDrawable(UiIcon.CURSOR.createPatch()), null, UiIcon.GRAd_BACK_START.createNinePatchDrawable()));
				name.p2("Название клана");
				name.a2().k = Colors.secondaryText;
				panel.o2(new RubikLabel("Стоимость создания клана: ")).H(ScaleUtils.toPixelsInt(8f)).K();
				panel.o2(new PriceLabel(clanData.createCost, 0, Colors.primaryText, false)).K();
				panel.o2(name).D(ScaleUtils.toPixelsInt(8f)).F(ScaleUtils.toPixelsInt(8f)).p().H(ScaleUtils.toPixelsInt(8f)).B(ScaleUtils.toPixelsInt(8f)).K();
				Actor createClanButton = new CreateClanButton();
				panel.o2(createClanButton).K();
				createClanButton.g0(new ActorGestureListener() {
					@Override
					public void h(InputEvent event, float x, float y, int count, int button) {
						// Emptiness is checked after trimming, so text of only spaces sends nothing.
						if (!name.b2().trim().isEmpty()) {
							// The trimmed name is what gets sent; for example "  Wolves " is sent
							// as "Wolves".
							AppState.connection.send(new ClanCreatePacket(name.b2().trim()));
						}
					}
				});
			} else if (clanData.canJoin) {
				// createLevel is shown as the level from which the player can create a clan.
				RubikLabel label = new RubikLabel("Дождитесь приглашения в клан\n\n или с " + clanData.createLevel + " уровня\n\nсможете создать свой клан!");
				label.X1(true);
				label.R1(Align.center);
				panel.o2(label).o().x(ScaleUtils.toPixelsInt(8f)).K();
			} else
				panel.o2(UiIcon.main("Вы сможете вступить в клан\nс " + clanData.joinLevel + " уровня!").center())
					.x(ScaleUtils.toPixelsInt(8f)).K();
		} else {
			panel.o2(UiIcon.main("Для вступления в клан\n\nнеобходимо\n\nзакончить обучение").center().truncate())
				.o().x(ScaleUtils.toPixelsInt(8f)).K();
			// Only this branch adds a tap listener to the whole panel, which goes back through the
			// page stack.
			g0(new ActorGestureListener() {
				@Override
				public void h(InputEvent event, float x, float y, int count, int button) {
					GameAssets.pages.onBackPressed();
				}
			});
		}
		// The panel row sits between two empty rows that are built the same way.
		n2().o().K();
		o2(panel).D(ScaleUtils.toPixelsInt(16f)).F(ScaleUtils
			.toPixelsInt(16f)).p().K();
		n2().o().K();
	}
}
