/*
 * Turns a character's worn thing ids into a map from EquipSlot to thing type. Each id is resolved
 * through the current session's thing types and then mapped to an EquipmentType by its uses type.
 * The first slot of that type is taken.
 */
package app.ui.equipment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingTypePacket;

public class EquippedItems {
    Map<EquipSlot, ThingTypePacket> itemsByType;

    public EquippedItems(List<Integer> wearedIds) {
        itemsByType = new HashMap<>();
        for (int w : wearedIds) {
            ThingTypePacket thingType = AppState.connection.getSession().getThingType(w);
            EquipmentType type = EquipmentType.getByUsesType(thingType.usesType);
            EquipSlot slot = findSlot(type);
            // Types with no matching slot are dropped.
            if (slot != null) {
                // Ids [ring a, ring b] fill RING1 then RING2. A third ring also goes to RING2 and
                // replaces b. For other types, a later item of the same type replaces the earlier
                // one.
                if (slot == EquipSlot.RING1 && itemsByType.containsKey(EquipSlot.RING1)) {
                    slot = EquipSlot.RING2;
                }
                itemsByType.put(slot, thingType);
            } // else skip
        }
    }

    /**
     * Scans in declaration order and returns null when no slot holds the type.
     */
    private EquipSlot findSlot(EquipmentType type) {
        for (EquipSlot s : EquipSlot.values()) {
            if (s.itemType == type) {
                return s;
            }
        }
        return null;
    }

    public Map<EquipSlot, ThingTypePacket> getItems() {
        return itemsByType;
    }
}
