/*
 * Shows a column of storage categories, one cell for each equipment type except pots and quest
 * items, with a header panel above the last cell. Tapping a cell while none is open moves the
 * cells above it and the header into expandGroup. The group then slides up, and a scroll pane of
 * that category's items fills the gap. Tapping any cell while one is open collapses it instead.
 * While collapsed, expandedIndex is -1 and scrollPane is null, and the refresh handler uses this
 * to skip work.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

import java.util.List;

import events.CacheUpdatedEvent;

import app.game.SoundEffect;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.storage.CategoryStorage;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;

public class ItemCategoryList extends Group {
    Array<ItemCell> cells = new Array<>();
    Group expandGroup = new Group();
    Array<InventorySlot> listItems = new Array<>();
    /**
     * Index of the open cell, or -1 when none is open. The click listener and collapse() both test
     * it.
     */
    int expandedIndex = -1;
    float cellWidth = toPixelsInt(278);
    float cellHeight = toPixelsInt(36);
    float cellGap = toPixelsInt(2);
    CategoryStorage selectedCategory;
    Table listTable;
    ScrollPane scrollPane;
    HeaderPanel headerPanel;
    /**
     * Rebuilt on each refresh. It holds the slots of worn items so they can be appended after the
     * unworn ones.
     */
    private Array<InventorySlot> pinnedItems = new Array<>();

    public ItemCategoryList() {
        // Leaves room for eight rows of cell plus gap, matching the fixed row indices 0 to 7 that
        // expandAt relies on.
        x1(cellWidth, (cellHeight + cellGap) * 8);
        ItemCell cell;
        int i = 0;
        for (EquipmentType type : EquipmentType.values()) {
            if (type == EquipmentType.POTS) continue;
            if (type == EquipmentType.QUEST) continue;
            cell = new ItemCell(AppState.connection.getSession().getLogic().getStorage().getGroup(type));
            cell.x1(cellWidth, cellHeight);
            cells.a(cell);
            K1(cell);
        }
        cells.z();
        headerPanel = new HeaderPanel();
        headerPanel.x1(cellWidth, toPixelsInt(18));
        K1(headerPanel);
        for (; i < cells.e; i++) {
            final ItemCell cell1 = cells.get(i);
            // Captured on each pass so each listener keeps its own row index.
            final int cellIndex = i;
            cell1.g0(new ClickListener() {
                @Override
                public void l(InputEvent e, float x, float y) {
                    if (expandedIndex != -1) {
                        collapse();
                    } else {
                        SoundEffect.CHANGE.play(0.2f);
                        expandedIndex = cellIndex;
                        selectedCategory = cell1.category;
                        // Each item takes 60 px, so a category of 5 items asks for 300 px before
                        // it is capped by the space left in the parent.
                        float contentHeight = selectedCategory.size() * toPixelsInt(60);
                        // The list only opens once this group has a parent, because the height cap
                        // is read from the parent.
                        if (D0() != null) {
                            float maxHeight = D0().w0() - toPixelsInt(72) - u0();
                            contentHeight = Math.min(contentHeight, maxHeight);
                            expandAt(cellIndex, contentHeight);
                            // The scroll pane starts directly above the chosen cell at cellY(index
                            // + 1) and is 1 px shorter than the gap the cells slide open.
                            buildSubList(cell1.category, cellY(cellIndex + 1), contentHeight - toPixelsInt(1));
                        }
                    }
                    e.b();
                }
            });
        }
        layoutCells();
        EventBusLogger.register2(this);
    }

    /**
     * Replaces any earlier scroll pane with a new table and pane at the given y and height. It
     * then fills them by calling the refresh handler directly, which works only because scrollPane
     * is assigned first.
     */
    private void buildSubList(CategoryStorage category, float y, float height) {
        if (scrollPane != null) scrollPane.c1();
        listTable = new Table();
        listTable.x2().H(toPixelsInt(2));
        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.f = new NinePatchDrawable(GameAssets.getNinePatch("knob"));
        scrollPane = new ScrollPane(listTable, scrollStyle);
        scrollPane.T2(true);
        scrollPane.O2(false, false);
        scrollPane.x1(toPixelsInt(352), height);
        scrollPane.s1(0, y);
        K1(scrollPane);
        onMessageEvent(new CacheUpdatedEvent());
    }

    /**
     * Slides expandGroup back to cellY(cellIndex + 1) over 0.1 s. Once the move ends, it returns
     * every cell and the header to this group and lays them out again.
     */
    private void collapseSubList(int cellIndex) {
        expandGroup.addAction(
            Actions.sequence(
                Actions.moveTo(0, cellY(cellIndex + 1), 0.1f),
                Actions.run(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Move the cells back out of the sliding group
                            for (Actor actor : cells) {
                                actor.c1();
                                K1(actor);
                            }
                            headerPanel.c1();
                            K1(headerPanel);
                            layoutCells();
                        }
                    }
                )
            )
        );
    }

    /**
     * Rows stack upward at a fixed pitch. With a scale of 1, row 3 sits at 3 × (36 + 2) = 114.
     */
    private float cellY(int cellIndex) {
        return cellIndex * (cellHeight + cellGap);
    }

    /**
     * Setting scrollPane to null makes later CacheUpdatedEvents skip the rebuild. Every slot made
     * so far is disposed through a() and the list is emptied.
     */
    private void clearSubList() {
        scrollPane.c1();
        scrollPane = null;
        for (InventorySlot item : listItems) {
            item.a();
        }
        listItems.clear();
    }

    /**
     * Puts each cell back at its own row and places the header just above the last cell.
     */
    private void layoutCells() {
        int i = 0;
        for (Actor cell : cells) {
            cell.s1(0, cellY(i));
            i++;
        }
        headerPanel.D1(cells.get(cells.e - 1).K0(Align.top) + toPixelsInt(2));
    }

    /**
     * Call this when the owner goes away. It unregisters this list and disposes the header, every
     * cell and every slot still held.
     */
    public void release() {
        headerPanel.a();
        EventBusLogger.unregister2(this);
        for (ItemCell cell : cells) cell.a();
        for (InventorySlot item : listItems) item.a();
    }

    /**
     * Returns true only if a category was open, which lets callers tell whether a back tap was
     * used up. The scroll pane is removed at once while the cells slide back over 0.1 s.
     */
    public boolean collapse() {
        if (expandedIndex != -1) {
            SoundEffect.CHANGE.play(0.2f);
            collapseSubList(expandedIndex);
            clearSubList();
            expandedIndex = -1;
            return true;
        }
        return false;
    }

    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent e) {
        // Nothing to refresh while no category is expanded
        if (scrollPane == null) {
            return;
        }
        // Rebuilds the rows of the open category from scratch on every cache update.
        pinnedItems.clear();
        listTable.i0();
        for (ThingData item : (List<ThingData>) selectedCategory.getItems()) {
            InventorySlot listItem = new InventorySlot(item, ActionMode.STORAGE);
            listItems.a(listItem);
            // Unworn items are added in category order, and worn ones are held back in
            // pinnedItems.
            if (!AppState.connection.getSession().getLogic().getStorage().isWorn(item.thingId)) {
                listTable.o2(listItem).D(toPixelsInt(8));
                listTable.n2().i().K();
            } else {
                pinnedItems.a(listItem);
            }
        }
        // Items held in the storage are listed after the others
        for (InventorySlot pinnedItem : pinnedItems) {
            listTable.o2(pinnedItem).D(toPixelsInt(8));
            listTable.n2().i().K();
        }
        scrollPane.k2();
        scrollPane.S2(scrollPane.w2());
        scrollPane.X2();
    }

    /**
     * Moves cells index + 1 to 7 and the header into expandGroup, keeping their spacing relative
     * to the group's origin, then slides the group up by contentHeight over 0.1 s. For index 2,
     * cell 3 lands at 0 and cell 7 lands at cellY(4) inside the group.
     */
    public void expandAt(int index, float contentHeight) {
        K1(expandGroup);
        expandGroup.s1(0, cells.get(index).K0(Align.top) + toPixelsInt(2));
        // Cells below the chosen one move into the group that slides down
        for (int n = index + 1; n < 8; n++) {
            final Actor actor = cells.get(n);
            actor.c1();
            expandGroup.K1(actor);
            actor.s1(0, cellY(n - index - 1));
        }
        headerPanel.c1();
        expandGroup.K1(headerPanel);
        // When the last cell is chosen, no cell moves, so the header sits at the group's origin.
        headerPanel.D1(index < 7 ? cells.get(7).K0(Align.top) + toPixelsInt(2) : 0);
        expandGroup.addAction(Actions.moveBy(0, contentHeight, 0.1f));
    }
}
