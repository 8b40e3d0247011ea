/*
 * Lists the player's quest items as one QuestEntry per thing type, newest first, inside a scroll
 * pane, with a TabGroup added to the content. Items from the QUEST storage group are merged by
 * typeId. Each item adds one to its entry's count and raises the entry's last-seen time to the
 * item's creation time. Both click targets of an entry open an ItemPopup with ActionMode.NONE. A
 * tap on the panel for which event.h() is false calls screens.onBackPressed.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.screens;
import static top.qualemex.goland.resources.GameAssets.overlays;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.game.SoundEffect;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.storage.ItemStorage;
import ui.BasePanel;
import widgets.TableGroup;
import app.ui3.LootCategory;
import app.ui3.TabGroup;

/** Панель списка квестовых предметов. */
public class QuestListPanel extends BasePanel {
    TableGroup grid;
    ScrollPane scroll;

    public QuestListPanel(TabGroup tabGroup) {
        super(1);
        r2("black05Dot");

        grid = new TableGroup(1, 3);
        scroll = new ScrollPane(grid);
        scroll.O2(false, false);

        addEmptyCell().r(toPixelsInt(24)).K();
        addEmptyCell().h().K();
        addCell(scroll).t().K();

        addEmptyCell().r(toPixelsInt(48)).K();

        ItemStorage itemStorage = AppState.connection.getSession().getLogic().getStorage();
        final Map<Integer, QuestEntry> entriesByThingTypeId = new HashMap<Integer, QuestEntry>();
        // Merge step: three items with the same typeId give a single entry with count 3 and the
        // latest of their three creation times.
        for (ThingData item : itemStorage.getGroup(EquipmentType.QUEST).getItems()) {
            QuestEntry entry = entriesByThingTypeId.get(item.typeId);
            if (entry == null) {
                entry = createQuestEntry(item);
                entriesByThingTypeId.put(item.typeId, entry);
            }
            entry.setCount(entry.getCount() + 1);
            entry.setLastSeen(item.creation);
        }

        // HashMap iteration order is unspecified, so the list is sorted. Collections.sort is
        // stable, so entries with equal times keep that unspecified order.
        List<QuestEntry> entries = new ArrayList<QuestEntry>(entriesByThingTypeId.values());
        Collections.sort(entries, new Comparator<QuestEntry>() {
            public int compareByLastSeen(QuestEntry left, QuestEntry right) {
                // Sorts descending by last-seen: an entry seen at 200 comes before one seen at
                // 100, and equal times compare as 0.
                if (right.getLastSeen() < left.getLastSeen()) {
                    return -1;
                }
                return right.getLastSeen() == left.getLastSeen() ? 0 : 1;
            }

            @Override
            public int compare(QuestEntry left, QuestEntry right) {
                return compareByLastSeen(left, right);
            }
        });
        for (QuestEntry entry : entries) {
            grid.o2(entry)
                .p().r(toPixelsInt(34))
                .D(toPixelsInt(8)).F(toPixelsInt(2))
                .H(toPixelsInt(2));
            grid.Q2();
        }

        g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                if (!event.h()) {
                    screens.onBackPressed();
                }
            }
        });
        content.K1(new TabGroup(tabGroup, LootCategory.MISC));
    }

    private QuestEntry createQuestEntry(ThingData item) {
        return new QuestEntry(item) {
            @Override
            public void onDetailClick(ThingData item) {
                screens.showScreen(new ItemPopup(item, ActionMode.NONE), false);
            }

            @Override
            public void onRowClick(ThingData item) {
                screens.showScreen(new ItemPopup(item, ActionMode.NONE), false);
            }
        };
    }

    @Override
    public void onDispose() {
        // Disposal also sends a back press to overlays, separate from the screens back press used
        // by the tap handler.
        SoundEffect.CHANGE.play(0.2f);
        overlays.onBackPressed();
    }

}
