/*
 * Links each equipment slot kind to an item category, an icon key, the text shown when the slot is
 * empty and an active size, and finds the slot kind for a raw item type.
 */
package top.qualemex.goland.logic;

public enum EquipmentType {
    WEAPON(ItemCategory.WEAPON, "weapon.2x", "Оружие", 1),
    SHIELD(ItemCategory.SHIELD, "shield.2x", "Щит", 1),
    HELMET(ItemCategory.HELMET, "helmet.2x", "Шлем", 1),
    GLOVES(ItemCategory.GLOVES, "gloves.2x", "Перчатки", 1),
    ARMOUR(ItemCategory.ARMOUR, "armour.2x", "Доспех", 1),
    BOOTS(ItemCategory.BOOTS, "boots.2x", "Обувь", 1),
    AMULET(ItemCategory.AMULET, "amulet.2x", "Амулет", 1),
    RING(ItemCategory.RING, "ring.2x", "Кольцо", 2),
    POTS(ItemCategory.POT_SCROLL, "pot.2x", "Пояс", 7),
    QUEST(ItemCategory.QUEST_MISC, "quest.2x", "Квест", 0);

    ItemCategory usesType;
    String icon;
    String emptyName;
    int activeSize;

    EquipmentType(ItemCategory usesType, String icon, String emptyName, int activeSize) {
        this.usesType = usesType;
        this.icon = icon;
        this.emptyName = emptyName;
        this.activeSize = activeSize;
    }

    /**
     * Checks the constants in declaration order and returns the first one whose category contains
     * the type. If more than one category would match, the earlier constant wins. When none
     * matches the result is null, so callers have to handle that case.
     */
    public static EquipmentType getByUsesType(int type) {
        for (EquipmentType value : EquipmentType.values()) {
            if (value.getUsesType().contain(type)) {
                return value;
            }
        }
        return null;
    }

    public int getActiveSize() {
        return this.activeSize;
    }

    public String getEmptyName() {
        return this.emptyName;
    }

    public String getIcon() {
        return this.icon;
    }

    public ItemCategory getUsesType() {
        return this.usesType;
    }
}
