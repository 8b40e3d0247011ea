/*
 * Shows the pot items in two tables: worn pots in a framed table, and the rest in a scrollable
 * table placed above it. Tapping a row toggles the item's worn flag, and its detail control opens
 * an item popup in STORAGE mode. Each CacheUpdatedEvent rebuilds both tables from the storage, so
 * after a toggle the row shows in the table that matches its new state. Taps on the panel go back
 * through the screen manager, and the framed table has its own listener for its taps. The panel
 * registers on the event bus at construction and unregisters in onDispose.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import java.util.List;

import events.CacheUpdatedEvent;

import app.game.SoundEffect;
import app.ui3.LootCategory;
import app.ui3.TabGroup;

import ui.BasePanel;
import widgets.TableGroup;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.storage.ItemStorage;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;

public class PotsPanel extends BasePanel {

    ScrollPane scrollPane;
    Table potsTable;
    Table storageTable;

    /**
     * Row count of storageTable after the last refresh. It starts at 0 and is used to tell whether
     * the stored list grew.
     */
    int lastCount;

    public PotsPanel(TabGroup tabGroup) {
        super(1);
        r2("black05Dot");

        potsTable = new TableGroup(1, 3);
        potsTable.r2(new NinePatchDrawable(GameAssets.getNinePatch("buttonFrame")));
        potsTable.K2(toPixelsInt(8)).P2(toPixelsInt(6));
        storageTable = new TableGroup(1, 3);
        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.f = new NinePatchDrawable(GameAssets.getNinePatch("knob"));
        scrollPane = new ScrollPane(storageTable, scrollStyle);
        scrollPane.U2(true, false);
        scrollPane.O2(false, false);
        scrollPane.T2(true);
        scrollPane.V2(false);
        scrollPane.N2(0.7f);
        addEmptyCell().r(toPixelsInt(24)).K();
        addEmptyCell().h().f(2).K();
        addCell(scrollPane).T(toPixelsInt(289)).B(toPixelsInt(8));
        addEmptyCell().i().K();
        addCell(potsTable).P(toPixelsInt(289), toPixelsInt(265)).H(toPixelsInt(8)).K();
        addEmptyCell().r(toPixelsInt(44)).K();
        // The first fill sees lastCount at 0, so it scrolls if any stored row exists.
        refreshItems();
        g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                if (!event.h()) {
                    GameAssets.screens.onBackPressed();
                }
            }
        });
        potsTable.setTouchable(Touchable.enabled);
        // The framed table is made touchable and given its own gesture listener, so taps on it are
        // handled there rather than by the panel's back-tap listener.
        potsTable.g0(new ActorGestureListener() {
            @Override
            public void i(InputEvent event, float x, float y, int count, int button) {
                event.b();
            }
        });
        content.K1(new TabGroup(tabGroup, LootCategory.POTS));
        EventBusLogger.register2(this);
    }

    private void refreshItems() {
        // Both tables are emptied and rebuilt from the storage's POTS group on every call.
        potsTable.i0();
        storageTable.i0();
        final ItemStorage itemStorage = AppState.connection.getSession().getLogic().getStorage();
        for (ThingData item : (List<ThingData>) itemStorage.getGroup(EquipmentType.POTS).getItems()) {
            // Each row uses the storage captured above to toggle its item's worn flag.
            QuestEntry questButton = new QuestEntry(item) {
                @Override
                public void onDetailClick(ThingData itemData) {
                    GameAssets.screens.showScreen(new ItemPopup(itemData, ActionMode.STORAGE), false);
                }

                @Override
                public void onRowClick(ThingData itemData) {
                    itemStorage.toggleWorn(itemData.thingId);
                }
            };
            // The same isWorn check decides which table every item lands in.
            if (itemStorage.isWorn(item.thingId)) {
                potsTable.o2(questButton).p().r(toPixelsInt(34)).H(toPixelsInt(2));
                potsTable.Q2();
            } else {
                storageTable
                    .o2(questButton)
                    .p().r(toPixelsInt(34))
                    .D(toPixelsInt(8))
                    .F(toPixelsInt(2))
                    .H(toPixelsInt(2));
                storageTable.Q2();
            }
        }
        potsTable.n2().h().K();
        potsTable.D2().z();
        // Scroll the stored list again when it has grown
        if (storageTable.D2().e > lastCount) {
            scrollPane.k2();
            scrollPane.Q2(1.0f);
            scrollPane.X2();
        }
        // Kept for the next call. Going from 3 to 4 stored rows triggers the scroll, while 4 to 4
        // or a shrink leaves the scroll position alone.
        lastCount = storageTable.D2().e;
    }

    @Override
    public void onDispose() {
        SoundEffect.CHANGE.play(0.2f);
        GameAssets.overlays.onBackPressed();
        // Pairs with the registration at the end of the constructor.
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent e) {
        scrollPane.V2(true);

        refreshItems();
    }
}
