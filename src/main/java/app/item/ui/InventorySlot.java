/*
 * Inventory list row for one ThingData: a shop image, and beside it the item's style icon, name,
 * lock, level, AttributeTable bonuses and an ItemCard. The item's CategoryStorage is looked up
 * once, from its usesType, and then drives bold text and the background for active items. Two
 * event-bus subscriptions keep the row current: InventoryChangedEvent rebuilds the name line, and
 * CacheUpdatedEvent swaps the background. a() must be called to unregister both this slot and its
 * ItemCard.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.screens;
import static top.qualemex.goland.resources.GameAssets.createShopImage;
import static top.qualemex.goland.resources.UiIcon.ITEM_ACTIVE;
import static top.qualemex.goland.resources.UiIcon.ITEM_UP;
import static top.qualemex.goland.resources.UiIcon.LOCK;
import static top.qualemex.goland.resources.UiIcon.STAR;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import events.CacheUpdatedEvent;
import events.InventoryChangedEvent;
import org.greenrobot.eventbus.Subscribe;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.storage.CategoryStorage;
import top.qualemex.goland.logic.storage.ItemStorage;
import top.qualemex.goland.logic.storage.ItemStyle;
import top.qualemex.goland.resources.EventBusLogger;
import ui.Colors;
import app.ui3.BoldLabel;
import app.ui3.ItemButton;
import app.ui3.Rubik12Label;

/**
 * Кнопка-слот в списке инвентаря.
 */
public class InventorySlot extends ItemButton implements Disposable {
    ThingData item;
    CategoryStorage storage;
    Table infoTable;
    Container container;
    ItemCard summary;

    public InventorySlot(ThingData item, ActionMode mode) {
        super(1);
        this.item = item;

        ItemStorage itemStorage = AppState.connection.getSession().getLogic().getStorage();
        // Must be set before refreshInfo below, which asks this storage whether the item is
        // active.
        storage = itemStorage.getGroup(EquipmentType.getByUsesType(item.thingType.usesType));

        infoTable = new Table();
        refreshInfo();
        // 2. статы
        Table statsTable = new Table();
        statsTable.o2(infoTable).H(toPixelsInt(8)).t().p().f(2).K();
        statsTable.n2().f(2).h().K();
        statsTable.o2(new AttributeTable(item.thingType)).t().B(toPixelsInt(8));
        statsTable.o2(summary = new ItemCard(item.thingType, item)).J().B(toPixelsInt(8)).K();

        container = new Container<>(createShopImage(item.thingType.imageId, 4));
        container.x2(toPixelsInt(8));
        o2(container).O(toPixelsInt(58));
        o2(statsTable).o().S().D(toPixelsInt(0)).F(toPixelsInt(8)).K();
        g0(new ClickListener() {
             @Override
             public void clicked(InputEvent event, float x, float y) {
                 // A click right of the 58-pixel image column opens the ItemPopup. A click on the
                 // image depends on the mode: STORAGE toggles the item's worn state, SELL opens
                 // the popup, and any other mode does nothing but still reaches event.b().
                 if (x > toPixelsInt(58)) {
                     screens.showScreen(new ItemPopup(item, mode), false);
                 } else {
                     switch (mode) {
                         case STORAGE:
                             itemStorage.toggleWorn(item.thingId);
                             break;
                         case SELL:
                             screens.showScreen(new ItemPopup(item, mode), false);
                             break;
                     }
                 }
                 event.b();
             }
        });

        EventBusLogger.register2(this);
        // This direct call sets the initial background without waiting for an event to arrive.
        onMessageEvent(new CacheUpdatedEvent());
    }

    /**
     * Clears and refills infoTable, so it can run on every InventoryChangedEvent without
     * duplicating content. Active items use BoldLabel for name and level, and other items use
     * Rubik12Label. A styleId above 0 adds the style icon and style color, otherwise the color is
     * Colors.TEXT. The lock appears only for locked items, and the star and level only when level
     * is above 0.
     */
    private void refreshInfo() {
        infoTable.Q1();
        boolean hasStyle = item.thingType.styleId > 0;
        boolean active = storage.isActive(item.thingId);
        if (hasStyle) {
            infoTable.o2(ItemStyle.getById(item.thingType.styleId).getIcon().createImage(1)).O(toPixelsInt(12)).D(toPixelsInt(4)).F(toPixelsInt(4));
        }
        Label title = active ? new BoldLabel(item.thingType.name, hasStyle ? ItemStyle.getById(item.thingType.styleId).getColor() : Colors.TEXT) :
            new Rubik12Label(item.thingType.name, hasStyle ? ItemStyle.getById(item.thingType.styleId).getColor() : Colors.TEXT);
        infoTable.o2(title);
        if (item.isLocked()) {
            infoTable.o2(LOCK.createImage(Color.valueOf("A0895A"))).P(toPixelsInt(9), toPixelsInt(10)).D(toPixelsInt(4));
        }
        infoTable.n2().i();
        if (item.thingType.level > 0) {
            infoTable.o2(STAR.createImage(1)).O(toPixelsInt(16)).F(toPixelsInt(4));
            infoTable.o2(active ? new BoldLabel(String.valueOf(item.thingType.level)) : new Rubik12Label(String.valueOf(item.thingType.level)));
        }

    }

    @Override
    public float J() {
        return toPixelsInt(58);
    }

    @Override
    public float t() {
        return toPixelsInt(290);
    }

    @Override
    public void a() {
        // The ItemCard registered itself in its own constructor, so it is released here along with
        // this slot.
        EventBusLogger.unregister2(this);
        summary.unregister();
    }

    @Subscribe
    public void onMessageEvent(InventoryChangedEvent event) {
        refreshInfo();
    }

    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent event) {
        // Only the background drawable is replaced: ITEM_ACTIVE when storage reports the item
        // active, otherwise ITEM_UP. The name line keeps its bold or plain text until the next
        // InventoryChangedEvent.
        T2().a = (storage.isActive(item.thingId) ? 
            ITEM_ACTIVE :
            ITEM_UP).createNinePatchDrawable(1);
    }
}
