/*
 * Tracks the items of one equipment type and which of them are worn, and keeps a display
 * description and style in step with that. The worn-id set is shared with the other categories and
 * with the owning storage, while usedIds is this category's own ordered list of worn ids. The
 * items list holds newly added items at the front and moves worn items to the end. Every wear
 * change goes through markUsed, deactivate, removeItem or refresh, and each of these ends in
 * updateDescription so the text and style match the current state.
 */
package top.qualemex.goland.logic.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingData;

public class CategoryStorage {

    EquipmentType type;
    /**
     * Shared worn-id set, and every category gets the same instance, so an add or remove here
     * changes what all categories and the storage see.
     */
    LongOrderedSet ids;
    String description;
    /**
     * Reused by updateDescription, which clears it before each build.
     */
    com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder();
    ItemStyle style = ItemStyle.NONE;
    /**
     * Ids worn in this category in the order they were worn; isFull compares its size with
     * activeSize.
     */
    List usedIds = new ArrayList();
    List items = new ArrayList();
    int activeSize;

    /**
     * Joins the names of worn items in list order, one per line, so two worn items named A and B
     * give "A\nB". The style is reset to NONE and then overwritten for each worn item, so it ends
     * as the style of the last worn item listed; with nothing worn, the type's empty name is
     * shown.
     */
    private void updateDescription() {
        setStyle(ItemStyle.NONE);
        String emptyName;
        if (usedIds.isEmpty()) {
            emptyName = type.getEmptyName();
        } else {
            com.badlogic.gdx.utils.StringBuilder sb = builder;
            int appended = 0;
            sb.setLength(0);

            for (ThingData item : (List<ThingData>) items) {
                if (ids.contains(item.thingId)) {
                    setStyle(ItemStyle.getById(item.thingType.styleId));
                    if (appended != 0) {
                        builder.append("\n");
                    }
                    builder.append(item.thingType.name);
                    appended = 1;
                }
            }
            emptyName = builder.toString();
        }
        description = emptyName;
    }

    private ThingData findFirstActive() {
        for (ThingData item : (List<ThingData>) items) {
            if (ids.contains(item.thingId)) {
                return item;
            }
        }
        return null;
    }

    private void moveToEnd(long id) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ThingData item = (ThingData) iterator.next();
            if (item.thingId == id) {
                iterator.remove();
                items.add(item);
                break;
            }
        }
    }

    /**
     * When the limit is reached, the worn item nearest the front is taken off first. Each newly
     * worn item is moved to the end, so that is the one worn longest ago.
     */
    private void markUsed(long id) {
        if (isFull()) {
            consumeFirst();
        }
        usedIds.add(id);
        ids.add(id);
        moveToEnd(id);
        updateDescription();
    }

    /**
     * New items go to the front, ahead of the worn tail.
     */
    void addItem(ThingData item, boolean used) {
        items.add(0, item);
        if (used) {
            markUsed(item.thingId);
            updateDescription();
        }
    }

    public boolean containsItem(long id) {
        for (ThingData item : (List<ThingData>) items) {
            if (id == item.thingId) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return items.size();
    }

    public String getDescription() {
        return description;
    }

    public List<ThingData> getItems() {
        return items;
    }

    public ItemStyle getStyle() {
        return style;
    }

    public EquipmentType getType() {
        return type;
    }

    public List getUsedIds() {
        return usedIds;
    }

    public boolean isUsedEmpty() {
        return usedIds.isEmpty();
    }

    public boolean isFull() {
        return usedIds.size() == activeSize;
    }

    public boolean isActive(long id) {
        return ids.contains(id);
    }

    /**
     * The long argument is boxed, so usedIds.remove drops the id by value rather than by index.
     * The shared set is left alone here; ItemStorage.removeItem removes the id from it.
     */
    void removeItem(long id) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            if (id == ((ThingData) iterator.next()).thingId) {
                iterator.remove();
                break;
            }
        }
        usedIds.remove(id);
        updateDescription();
    }

    void consumeFirst() {
        ThingData item = findFirstActive();
        if (item != null) {
            deactivate(item.thingId);
        }
    }

    void setItems(List items) {
        this.items = items;
    }

    public void setStyle(ItemStyle style) {
        this.style = style;
    }

    /**
     * Rebuilds usedIds from the shared set in current list order. It then moves each worn item to
     * the tail in that same order, so the oldest-first order that markUsed relies on holds again.
     */
    void refresh() {
        usedIds.clear();
        for (ThingData item : (List<ThingData>) items) {
            if (ids.contains(item.thingId)) {
                usedIds.add(item.thingId);
            }
        }
        for (Object usedId : usedIds) {
            moveToEnd((Long) usedId);
        }
        updateDescription();
    }

    /**
     * Also removes the id from the shared set, so the item stops counting as worn everywhere.
     */
    void deactivate(long id) {
        ids.remove(id);
        usedIds.remove(id);
        moveToEnd(id);
        updateDescription();
    }

    void toggle(long id) {
        if (isActive(id)) {
            deactivate(id);
        } else {
            markUsed(id);
        }
    }

    /**
     * The description starts as the empty name and the style as NONE until the first update.
     */
    CategoryStorage(EquipmentType type, LongOrderedSet ids) {
        this.type = type;
        activeSize = type.getActiveSize();
        this.ids = ids;
        description = type.getEmptyName();
    }
}
