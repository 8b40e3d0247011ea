/*
 * Shows medal counts as icon-and-number groups. The constructor adds a group for gold, silver and
 * bronze in that order, then one for plata, and it adds each group only when its count is
 * positive. Each group is built by createMedalIcon.
 */
package app.result;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.UiIcon;

/**
 * Medal counts: gold, silver and bronze on the first row, plata on a
 * second row. Zero counts are left out.
 */
public class MedalTable extends Table {
    public MedalTable(int plataCount, int goldCount, int silverCount, int bronzeCount) {
        n2().T(ScaleUtils.toPixelsInt(24.0F));

        // Each medal is guarded by count > 0, so a zero or negative count adds no cell. With all
        // four counts at zero, only the n2() calls outside the guards remain.
        if (goldCount > 0) {
            Actor goldIcon = createMedalIcon(UiIcon.GOLD, goldCount);
            o2(goldIcon).F(ScaleUtils.toPixelsInt(4.0F));
        }

        if (silverCount > 0) {
            Actor silverIcon = createMedalIcon(UiIcon.SILVER, silverCount);
            o2(silverIcon).F(ScaleUtils.toPixelsInt(4.0F));
        }

        if (bronzeCount > 0) {
            Actor bronzeIcon = createMedalIcon(UiIcon.BRONZE, bronzeCount);
            // Unlike gold and silver, bronze is added without a trailing F(4 scaled) call.
            o2(bronzeIcon);
        }

        n2().i().K();

        if (plataCount > 0) {
            n2().T(ScaleUtils.toPixelsInt(24.0F));
            Actor platinumIcon = createMedalIcon(
                    UiIcon.PLATA, plataCount);
            o2(platinumIcon)
                    .f(4)
                    .t()
                    .K();
        }
    }


    /**
     * Returns a HorizontalGroup holding the medal image and then a header label of
     * String.valueOf(count). For example, a count of 12 gives the text "12".
     */
    Actor createMedalIcon(UiIcon icon, int count) {
        HorizontalGroup group = new HorizontalGroup();
        group.g2(false);
        group.x2(ScaleUtils.toPixelsInt(1.0F));
        Image medalImage = icon.createImage();
        group.K1(medalImage);
        Label countLabel = UiIcon.header(
                String.valueOf(count), 0);
        group.K1(countLabel);
        return group;
    }
}
