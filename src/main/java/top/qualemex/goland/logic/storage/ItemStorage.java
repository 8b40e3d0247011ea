/*
 * Holds all owned items by id and the set of worn ids, and splits items into one category per
 * equipment type. It also keeps the summed bonus stats and the combined style of worn items. Every
 * category shares the same worn-id set, so a wear change made through a category shows here
 * directly. Each public change runs in the same order: categories are updated first, then
 * recalcTotals, then updateStyle. Wear changes then send a ThingsWearedPacket with the worn ids
 * and post events on the default EventBus.
 */
package top.qualemex.goland.logic.storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import events.CacheUpdatedEvent;
import events.ItemUsedEvent;
import events.ItemsChangedEvent;

import org.greenrobot.eventbus.EventBus;

import app.game.SoundEffect;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.ItemCategory;
import top.qualemex.goland.logic.packets.FightActionPot;
import top.qualemex.goland.logic.packets.ThingAddPacket;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.logic.packets.ThingsWearedPacket;

public class ItemStorage {

    /**
     * Sum of the bonus fields of all worn items, rebuilt in place by recalcTotals; only the seven
     * bonus fields are kept up to date.
     */
    public ThingTypePacket totalStats = new ThingTypePacket();
    Map<EquipmentType, CategoryStorage> groups = new HashMap<>();
    LongOrderedSet usedIds = new LongOrderedSet();
    /**
     * Thing id to ThingData, including items that no category took.
     */
    Map items = new HashMap();
    /**
     * Null until updateStyle first runs, so that first call always posts ItemsChangedEvent.
     */
    ItemStyle currentStyle;

    /**
     * Resolves the type from the session by typeId, so items from setGroupItems and from addItem
     * both carry a type.
     */
    private void registerItem(ThingData item) {
        items.put(item.thingId, item);
        item.thingType = AppState.connection.getSession().getThingType(item.typeId);
    }

    /**
     * Zeroes the seven bonus fields, then adds each worn item's type bonuses; two worn items with
     * bonusAttack 3 and 5 give 8.
     */
    private void recalcTotals() {
        ThingTypePacket totals = totalStats;
        totals.bonusHitMax = 0;
        totals.bonusLosses = 0;
        totals.bonusAttack = 0;
        totals.bonusAbsorbentLosses = 0;
        totals.bonusProtection = 0;
        totals.bonusCriticalStunning = 0;
        totals.bonusBlock = 0;
        for (Long id : usedIds.getIds()) {
            ThingTypePacket type = getItem(id).thingType;
            ThingTypePacket total = totalStats;
            total.bonusHitMax += type.bonusHitMax;
            total.bonusLosses += type.bonusLosses;
            total.bonusAttack += type.bonusAttack;
            total.bonusAbsorbentLosses += type.bonusAbsorbentLosses;
            total.bonusProtection += type.bonusProtection;
            total.bonusCriticalStunning += type.bonusCriticalStunning;
            total.bonusBlock += type.bonusBlock;
        }
    }

    /**
     * A new item starts at its type's maximum durability and its type's initial value.
     */
    private ThingData createItem(ThingAddPacket packet) {
        ThingTypePacket type = AppState.connection.getSession().getThingType(packet.typeId);
        ThingData item = new ThingData();
        item.thingId = packet.thingId;
        item.typeId = packet.typeId;
        item.count = packet.count;
        item.durabilityCurrent = type.durabilityMax;
        item.value = type.initValue;
        item.thingType = type;
        return item;
    }

    /**
     * Returns the first category whose uses-type set contains the type. HashMap iteration order is
     * unspecified, so if several categories match, which one wins is not fixed.
     */
    private CategoryStorage findGroupByType(int type) {
        for (CategoryStorage group : groups.values()) {
            if (group.type.getUsesType().contain(type)) {
                return group;
            }
        }
        return null;
    }

    private CategoryStorage findGroupContaining(long id) {
        for (CategoryStorage group : groups.values()) {
            if (group.containsItem(id)) {
                return group;
            }
        }
        return null;
    }

    public void setGroupItems(EquipmentType type, List items) {
        ((CategoryStorage) groups.get(type)).setItems(items);
        for (ThingData item : (List<ThingData>) items) {
            registerItem(item);
        }
    }

    /**
     * The item is registered even when no category takes it; packet.wear decides whether it is
     * worn at once.
     */
    public void addItem(ThingAddPacket packet) {
        ThingData item = createItem(packet);
        registerItem(item);
        CategoryStorage group = findGroupByType(item.thingType.usesType);
        if (group != null) {
            group.addItem(item, packet.wear);
        }
        recalcTotals();
        updateStyle();
    }

    public boolean isDamaged(long id) {
        return isDamaged(getItem(id));
    }

    /**
     * Only items with a positive maximum durability count, and any durability short of that
     * maximum is damaged.
     */
    public boolean isDamaged(ThingData item) {
        int maxDurability = item.thingType.durabilityMax;
        return maxDurability > 0 && item.durabilityCurrent != maxDurability;
    }

    /**
     * An item is wearable when its durability is unlimited (max 0) or not used up, its type's
     * level is within the player's, and its uses type is in the SHOP category. toggleWorn checks
     * this when taking off as well as when putting on.
     */
    public boolean canWear(long id) {
        ThingData item = getItem(id);
        ThingTypePacket type = item.thingType;
        return (type.durabilityMax == 0 || item.durabilityCurrent > 0)
                && type.level <= AppState.connection.getSession().getLogic().getLevel()
                && ItemCategory.SHOP.contain(item.thingType.usesType);
    }

    /**
     * Worn styles must agree. Unstyled items (id 0 or below) are skipped, the first positive id
     * sets the style, and any different positive id gives ERROR and stops the loop. Ids 0,2,2 give
     * ARMOR; ids 1,2 give ERROR.
     */
    public void updateStyle() {
        ItemStyle previous = currentStyle;
        currentStyle = ItemStyle.NONE;
        for (Long usedId : usedIds.getIds()) {
            long id = usedId;
            ThingTypePacket type = ((ThingData) items.get(id)).thingType;
            if (type.styleId <= 0) {
                continue;
            }
            if (currentStyle.getId() > 0 && currentStyle.getId() != type.styleId) {
                currentStyle = ItemStyle.ERROR;
                break;
            }
            currentStyle = ItemStyle.getById(type.styleId);
        }
        if (previous != currentStyle) {
            EventBus.getDefault().post(new ItemsChangedEvent());
        }
    }

    /**
     * Each tick takes one durability point from every worn item with limited durability, floored
     * at 0.
     */
    public void tickTimers() {
        List expired = new ArrayList();
        for (Long ids : usedIds.getIds()) {
            long id = ids;
            ThingData item = getItem(id);
            if (item.thingType.durabilityMax > 0) {
                item.durabilityCurrent = Math.max(0, item.durabilityCurrent - 1);
                if (item.durabilityCurrent == 0) {
                    expired.add(id);
                }
            }
        }

        // Expired ids are deactivated after the loop because deactivate removes from the worn list
        // being iterated above. An item already at 0 that is still worn is listed again.
        for (Object expiredId : expired) {
            long id = (Long) expiredId;
            findGroupContaining(id).deactivate(id);
        }

        if (expired.size() > 0) {
            recalcTotals();
            updateStyle();
            AppState.connection.send(new ThingsWearedPacket(getIds()));
        }

        // Posted on every tick, whether or not anything expired.
        EventBus.getDefault().post(new CacheUpdatedEvent());
    }

    public Collection getItems() {
        return items.values();
    }

    public CategoryStorage getGroup(EquipmentType type) {
        return (CategoryStorage) groups.get(type);
    }

    public int getOwnedCountExcludingQuest() {
        return items.size() - getGroup(EquipmentType.QUEST).size();
    }

    public ItemStyle getStyle() {
        return currentStyle;
    }

    public ThingData getItem(long id) {
        return (ThingData) items.get(id);
    }

    public List getIds() {
        return usedIds.getIds();
    }

    public boolean isWorn(long id) {
        return usedIds.contains(id);
    }

    public boolean isBroken(ThingData item) {
        return item.thingType.durabilityMax > 0 && item.durabilityCurrent == 0;
    }

    /**
     * Half the type's first cost, scaled by the missing share of durability. With max 100, current
     * 40 and cost 500 this gives 60*500/(2*100) = 150.
     */
    public int getRepairCost(ThingData item) {
        return (int) ((item.thingType.durabilityMax - item.durabilityCurrent) * item.thingType.getCostFirst()
                / (2 * item.thingType.durabilityMax) * 1F);
    }

    /**
     * Each category drops the item if it holds it and rebuilds its description; no packet is sent.
     */
    public void removeItem(long id) {
        for (CategoryStorage group : groups.values()) {
            group.removeItem(id);
        }
        items.remove(id);
        usedIds.remove(id);
        recalcTotals();
        updateStyle();
    }

    /**
     * Replaces the worn set with the given ids, with duplicates dropped, then each category
     * rebuilds its worn list from that set.
     */
    public void setIds(long[] ids) {
        usedIds.setAll(ids);
        for (CategoryStorage group : groups.values()) {
            group.refresh();
        }
        recalcTotals();
        updateStyle();
    }

    /**
     * Puts the item on, or takes it off if it is worn. Putting an item on in a full category takes
     * off that category's oldest worn item first.
     */
    public void toggleWorn(long id) {
        if (canWear(id)) {
            findGroupContaining(id).toggle(id);
            recalcTotals();
            updateStyle();
            AppState.connection.send(new ThingsWearedPacket(getIds()));
            EventBus.getDefault().post(new CacheUpdatedEvent());
            SoundEffect.REPAIR.play();
        }
    }

    /**
     * value counts remaining uses, and at 0 or below the item is removed everywhere before the
     * fight action is sent. The fight is then marked as having no action available and one
     * pending.
     */
    public void useItem(ThingData item) {
        item.value--;
        if (item.value <= 0) {
            removeItem(item.thingId);
        }
        AppState.connection.getSession().getLogic().getFight().setActionAvailable(false);
        AppState.connection.getSession().getLogic().getFight().setActionPending(true);
        AppState.connection.send(new FightActionPot(item.thingId));
        EventBus.getDefault().post(new CacheUpdatedEvent());
        EventBus.getDefault().post(new ItemUsedEvent(item.thingId));
    }

    /**
     * One category per EquipmentType value, all given the same worn-id set.
     */
    public ItemStorage() {
        for (EquipmentType type : EquipmentType.values()) {
            groups.put(type, new CategoryStorage(type, usedIds));
        }
    }
}
