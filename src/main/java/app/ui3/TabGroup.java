/*
 * Group of three tab buttons for storage, pots and quest items, positioned from a placeholder
 * actor. Each listener first calls onTabPressed with the tab given to the constructor. Unless that
 * tab is the one clicked, it then plays a sound, shows the matching panel with this group, and
 * shows an InfoPanel overlay. The misc tab also requires at least one item in the QUEST storage
 * group. H1 gives all three buttons one shared value derived from u0() and places them with
 * right-side alignments.
 */
package app.ui3;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.item.ui.InfoPanel;
import app.item.ui.PotsPanel;
import app.item.ui.QuestListPanel;
import app.item.ui.StoragePanel;
import app.screens2.ScaleUtils;
import app.game.SoundEffect;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.resources.GameAssets;

public class TabGroup extends Group {
	StorageButton storageTab;
	MiddleButton potsTab;
	MiscButton miscTab;

	public TabGroup(Actor placeholder, LootCategory tab) {
		// The constructor's tab decides which button is active, and every listener captures it as
		// the tab currently shown.
		storageTab = new StorageButton(tab == LootCategory.STORAGE);
		potsTab = new MiddleButton(tab == LootCategory.POTS);
		miscTab = new MiscButton(tab == LootCategory.MISC);
		K1(storageTab);
		K1(potsTab);
		K1(miscTab);

		storageTab.g0(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x, float y, int pointer, int button) {
				onTabPressed(tab);
				// Clicking the active tab runs only onTabPressed, so the current screen is popped,
				// unless the tab is NONE, and nothing replaces it.
				if (tab != LootCategory.STORAGE) {
					SoundEffect.CHANGE.play(0.2f);
					GameAssets.screens.showScreen(new StoragePanel(TabGroup.this), false);
					GameAssets.overlays.show(new InfoPanel("Снаряжение"));
				}
				event.b();
				return true;
			}
		});

		potsTab.g0(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x, float y, int pointer, int button) {
				onTabPressed(tab);
				if (tab != LootCategory.POTS) {
					SoundEffect.CHANGE.play(0.2f);
					GameAssets.screens.showScreen(new PotsPanel(TabGroup.this), false);
					GameAssets.overlays.show(new InfoPanel("Пояс"));
				}
				event.b();
				return true;
			}
		});

		miscTab.g0(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x, float y, int pointer, int button) {
				onTabPressed(tab);
				// If the QUEST group is empty, the back step from onTabPressed still happens but
				// no QuestListPanel is shown.
				if (tab != LootCategory.MISC &&
					AppState.connection.getSession().getLogic().getStorage().getGroup(EquipmentType.QUEST).getItems().size() > 0) {
					SoundEffect.CHANGE.play(0.2f);
					GameAssets.screens.showScreen(new QuestListPanel(TabGroup.this), false);
					GameAssets.overlays.show(new InfoPanel("Для заданий"));
				}
				event.b();
				return true;
			}
		});
		// A null placeholder leaves this group's size and position untouched.
		placeActor(placeholder);
	}

	/**
	 * LootCategory.NONE skips the screens.onBackPressed() call.
	 */
	private void onTabPressed(LootCategory tab) {
		if (tab != LootCategory.NONE) {
			GameAssets.screens.onBackPressed();
		}
	}

	private void placeActor(Actor placeholder) {
		if (placeholder != null) {
			n1(placeholder.u0());
			Vector2 p = placeholder.X0(new Vector2(0, 0));
			s1(p.d, p.e);
		}
	}

	@Override protected void H1() {
		// With u0() at 200 and toPixelsInt returning its argument, h is (200 - 20) / 3 = 60, the
		// same for all three tabs. The Align values passed to t1 then use top-right, centre-right
		// and bottom-right.
		float h = (u0() - ScaleUtils.toPixelsInt(20)) / 3;
		storageTab.x1(ScaleUtils.toPixelsInt(44), h);
		storageTab.t1(G0(), u0() - ScaleUtils.toPixelsInt(8), Align.topRight);

		potsTab.x1(ScaleUtils.toPixelsInt(44), h);
		potsTab.t1(G0(), u0() / 2, Align.center | Align.right);

		miscTab.x1(ScaleUtils.toPixelsInt(44), h);
		miscTab.t1(G0(), ScaleUtils.toPixelsInt(8), Align.bottomRight);
	}
}
