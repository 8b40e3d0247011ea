/*
 * Builds the equipment column of the profile dialog from a CharacterOther packet. EquippedItems
 * first resolves the worn ids into a slot map. Then each EquipSlot in declaration order gets a row
 * with its type's icon and either the worn item's name or the type's empty-slot name.
 */
package app.ui.equipment;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;

import app.screens2.ScaleUtils;
import app.ui3.RubikLabel;

import ui.Colors;

import top.qualemex.goland.logic.storage.ItemStyle;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class EquipmentTable extends Table {
    /**
     * Only named items use this width; empty-slot labels are added without it.
     */
    int slotWidth = ScaleUtils.toPixelsInt(150);

    public EquipmentTable(CharacterOther msg) {
        // Looks up every worn id through the current session, so the session must already know
        // these thing types.
        EquippedItems items = new EquippedItems(msg.wearedIds);
        for (EquipSlot slot : EquipSlot.values()) {
            Table item = new Table();
            ThingTypePacket wornItem = items.getItems().get(slot);
            Image icon = GameAssets.createScaledImage(slot.itemType.getIcon(), 1);
            icon.setScaling(Scaling.f);
            item.o2(icon).r(ScaleUtils.toPixelsInt(16)).T(ScaleUtils.toPixelsInt(16)).F(ScaleUtils.toPixelsInt(4));
            if (wornItem != null) {
                // A styleId above zero selects the ItemStyle colour, so styleId 3 uses
                // ItemStyle.getById(3)'s colour. Zero or negative falls back to Colors.item.
                boolean hasStyle = wornItem.styleId > 0;
                RubikLabel itemName = UiIcon.main(wornItem.name, hasStyle ? ItemStyle.getById(wornItem.styleId).getColor() : Colors.item);
                itemName.T1(true);
                itemName.X1(true);
                item.o2(itemName).T(slotWidth);
            } else {
                item.o2(UiIcon.main(slot.itemType.getEmptyName(), Colors.empty));
            }
            o2(item).D(slot.delta).t().K();
        }
    }
}
