/*
 * Builds the fight result header. A win shows a MedalTable from the result's money values plus a
 * column with the "ПОБЕДА" title. A loss shows the defeat image plus a column with the "поражение"
 * title.
 */
package app.result;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;

import ui.Colors;
import app.screens2.ScaleUtils;

import top.qualemex.goland.logic.packets.FightResultPacket;
import top.qualemex.goland.resources.UiIcon;

public class ResultView extends Table {

    public ResultView(FightResultPacket result, boolean win){
        if (win){
            // Money entries are read from index 3 down to 0, so the array needs at least four
            // elements.
            o2(new MedalTable(result.money[3], result.money[2], result.money[1], result.money[0])).k().T(ScaleUtils.toPixelsInt(130.0F));

            VerticalGroup container = new VerticalGroup();
            container.g2(false);
            container.s2(ScaleUtils.toPixelsInt(3.0F));
            container.K1(UiIcon.WIN_STR.createImage());
            container.K1(UiIcon.header("ПОБЕДА", Colors.TITLE, 0));
            o2(container).i().d();
            // Closes with an n2() cell set to the same 130 scaled units as the medal cell.
            n2().T(ScaleUtils.toPixelsInt(130.0F)).K();
        } else {
            n2().T(ScaleUtils.toPixelsInt(28.0F));
            o2(UiIcon.DEFEAT_IMAGE.createImage()).B(-ScaleUtils.toPixelsInt(8.0F));

            VerticalGroup container = new VerticalGroup();
            container.g2(false);
            container.s2(ScaleUtils.toPixelsInt(3.0F));
            container.K1(UiIcon.DEFEAT_STR.createImage());
            container.K1(UiIcon.header("поражение", Colors.TITLE, 0));
            o2(container).i().d();

            n2().T(ScaleUtils.toPixelsInt(70.0F));
        }
    }
}
