/*
 * Lists the style families an item can belong to. Each has a numeric id matching a type's styleId,
 * a display name, an icon and three colors, and the storage classes turn ids into styles through
 * getById.
 */
package top.qualemex.goland.logic.storage;

import com.badlogic.gdx.graphics.Color;

import ui.Colors;
import top.qualemex.goland.resources.UiIcon;

public enum ItemStyle {

    /**
     * ERROR (-1) marks worn items with clashing styles and NONE (0) marks no style; neither has an
     * icon, and both use the neutral colors.
     */
    ERROR(-1, "Стиль нарушен", null, Colors.NEUTRAL, Colors.NEUTRAL_LITE, Colors.NEUTRAL_TINT),
    NONE(0, "Без стиля", null, Colors.NEUTRAL, Colors.NEUTRAL_LITE, Colors.NEUTRAL_TINT),
    DAMAGE(1, "Урон", UiIcon.STYLE_DAMAGE, Colors.DAMAGE, Colors.DAMAGE_LITE, Colors.DAMAGE_TINT),
    ARMOR(2, "Броня", UiIcon.STYLE_ARMOR, Colors.ARMOR, Colors.ARMOR_LITE, Colors.ARMOR_TINT),
    DODGE(3, "Уворот", UiIcon.STYLE_DODGE, Colors.DODGE, Colors.DODGE_LITE, Colors.DODGE_TINT),
    ELITE(4, "Элита", UiIcon.STYLE_ELITE, Colors.ELITE, Colors.ELITE_LITE, Colors.ELITE_TINT);

    int id;
    String name;
    Color color;
    Color colorTint;
    Color colorLite;
    UiIcon icon;

    /**
     * Linear search, so any id with no matching entry returns NONE.
     */
    public static ItemStyle getById(int id) {
        for (ItemStyle item : ItemStyle.values()) {
            if (item.id == id) {
                return item;
            }
        }
        return NONE;
    }

    public Color getColor() {
        return color;
    }

    public Color getColorLite() {
        return colorLite;
    }

    public Color getColorTint() {
        return colorTint;
    }

    public UiIcon getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Parameters run icon, color, lite, tint, which differs from the field order; the entries
     * above pass their values in this parameter order.
     */
    private ItemStyle(int id, String name, UiIcon icon, Color color, Color colorLite, Color colorTint) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.color = color;
        this.colorLite = colorLite;
        this.colorTint = colorTint;
    }
}
