/*
 * Builds a strip of item bonuses from a ThingTypePacket. The constructor passes each of the seven
 * bonus fields, with an icon name, to addStat. addStat adds content only for non-zero values, so
 * an item with no bonuses produces an empty table.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.createScaledImage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.FontStyle;
import app.ui3.Rubik12Label;

public class AttributeTable extends Table {
    Label.LabelStyle blackStyle, colorStyle;

    public AttributeTable(ThingTypePacket type) {
        blackStyle = FontStyle.RUBIK12.black();
        colorStyle = FontStyle.RUBIK12.style(Color.E);

        addStat(type.bonusHitMax, "life.2x");
        addStat(type.bonusLosses, "damage.2x");
        addStat(type.bonusAttack, "accuracy.2x");
        addStat(type.bonusCriticalStunning, "stunning.2x");
        addStat(type.bonusAbsorbentLosses, "armor.2x");
        addStat(type.bonusProtection, "dodge.2x");
        addStat(type.bonusBlock, "block.2x");
    }

    /**
     * Zero means no bonus and adds nothing. Any other value, negative included, adds the icon, a
     * spacer, the number as text (for example -3 shows "-3") and a trailing spacer.
     */
    private void addStat(int val, String imgName) {
        if (val != 0) {
            o2(createScaledImage(imgName, 1)).I(toPixelsInt(16)).w(toPixelsInt(8));
            n2().I(toPixelsInt(4)).w(toPixelsInt(0));
            o2(new Rubik12Label(String.valueOf(val)));
            n2().I(toPixelsInt(8)).w(toPixelsInt(0));
        }

    }

    @Override
    public float J() {
        return toPixelsInt(16);
    }
}
