/*
 * Lists the equipment slots, each paired with the equipment type it holds and a scaled pixel
 * value. Declaration order matters: EquipmentTable draws one row per slot in this order, and
 * EquippedItems.findSlot takes the first slot whose type matches.
 */
package app.ui.equipment;

import app.screens2.ScaleUtils;

import top.qualemex.goland.logic.EquipmentType;

public enum EquipSlot {
        WEAPON(EquipmentType.WEAPON, ScaleUtils.toPixelsInt(0)),
        SHIELD(EquipmentType.SHIELD, ScaleUtils.toPixelsInt(15)),
        HELMET(EquipmentType.HELMET, ScaleUtils.toPixelsInt(24)),
        GLOVES(EquipmentType.GLOVES, ScaleUtils.toPixelsInt(30)),
        ARMOUR(EquipmentType.ARMOUR, ScaleUtils.toPixelsInt(33)),
        BOOTS(EquipmentType.BOOTS, ScaleUtils.toPixelsInt(31)),
        AMULET(EquipmentType.AMULET, ScaleUtils.toPixelsInt(27)),
        /**
         * Both ring slots hold EquipmentType.RING, so a type lookup always lands on RING1;
         * EquippedItems moves a second ring to RING2.
         */
        RING1(EquipmentType.RING, ScaleUtils.toPixelsInt(19)),
        RING2(EquipmentType.RING, ScaleUtils.toPixelsInt(6));

    public EquipmentType itemType;
    /**
     * Scaled from design units by ScaleUtils; EquipmentTable passes it to each slot row's cell.
     */
    public int delta;

    EquipSlot(EquipmentType itemType, int delta) {
        this.itemType = itemType;
        this.delta = delta;
    }
}
