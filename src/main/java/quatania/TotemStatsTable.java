/*
 * Builds a read-only grid of the clan totem's values for each level from the session's clan and
 * totem data, followed by a button that opens the upgrade details popup. buildTable reads both
 * packets once and writes one header row of icons. It then writes one row per entry in
 * totem.types, filling each cell through addCell, which picks a colour from whether that row is
 * the clan's current level and whether the totem is frozen. The level column is 1-based while the
 * arrays are 0-based, so array index i is shown as level i+1.
 */
package quatania;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import ui.BasePanel;
import ui.Colors;
import app.screens2.ScaleUtils;
import app.ui3.RubikLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanPacket;
import top.qualemex.goland.logic.packets.Totem;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.start.TotemBuyButton;

public abstract class TotemStatsTable extends BasePanel {
    /**
     * Only positive values get a label, and zero or negative values fall to n2 instead. A row
     * other than the current one is always dim. The current row uses HIGHLIGHT when boldValues is
     * true and Colors.value when it is false, so a frozen totem's current row stands out less.
     */
    private static void addCell(Table table, int value, boolean isCurrentRow,  boolean boldValues) {
        if (value > 0) {
            table.o2(new RubikLabel("" + value, isCurrentRow
                    ? (boldValues ? Colors.HIGHLIGHT : Colors.value)
                    : Colors.dim));
        } else {
            table.n2();
        }
    }


    public static Table buildTable() {
        Table table = new Table();
        table.r2(UiIcon.POTBACK.createNinePatchDrawable(1));

        ClanPacket clan = AppState.connection.getSession().getLogic().getClan();
        Totem totem = AppState.connection.getSession().getLogic().getTotem();

        {// first row
            table.x2().D(ScaleUtils.toPixelsInt(6))
                  .B(ScaleUtils.toPixelsInt(4));
            table.o2(new RubikLabel("Ур.")).F(ScaleUtils.toPixelsInt(4));

            table.o2(UiIcon.LIFE.createImage(1));
            table.o2(UiIcon.DAMAGE.createImage(1));
            table.o2(UiIcon.ACCURACY.createImage(1));
            table.o2(UiIcon.STUNNING.createImage(1));
            table.o2(UiIcon.ARMOR.createImage(1));
            table.o2(UiIcon.DODGE.createImage(1));
            table.o2(UiIcon.BLOCK.createImage(1));
            table.o2(new RubikLabel("Рейт"));
            table.Q2();
        }

        {// all totem types by level
            // Relies on totem.ratio having at least as many entries as totem.types, since both are
            // read with the same level index.
            for (int level = 0; level < totem.types.length; level++) {
                ThingTypePacket thingInfo = AppState.connection.getSession().getThingType(totem.types[level]);

                // currentLevel is 1-based and 0 matches no row; e.g. currentLevel 2 marks index 1,
                // shown as level 2.
                boolean isCurrentRow =  clan.currentLevel == level + 1; // current totem

                addCell(table, level + 1, isCurrentRow, !clan.totemFrozen);
                addCell(table, thingInfo.bonusHitMax, isCurrentRow, !clan.totemFrozen);
                addCell(table, thingInfo.bonusLosses, isCurrentRow, !clan.totemFrozen);
                addCell(table, thingInfo.bonusAttack, isCurrentRow, !clan.totemFrozen);
                addCell(table, thingInfo.bonusCriticalStunning, isCurrentRow, !clan.totemFrozen);
                addCell(table, thingInfo.bonusAbsorbentLosses, isCurrentRow, !clan.totemFrozen);
                addCell(table, thingInfo.bonusProtection, isCurrentRow, !clan.totemFrozen);
                addCell(table, thingInfo.bonusBlock, isCurrentRow, !clan.totemFrozen);
                addCell(table, totem.ratio[level], isCurrentRow, !clan.totemFrozen);

                table.Q2();
            }
        }
        {// Кнопка купить/улучшить тотем
            // The offered level, currentLevel+1, is the same entry UpgradeDetailTable reads at
            // index currentLevel.
            Actor buyBtn = new TotemBuyButton("Купить тотем "+(clan.currentLevel+1)+ " уровня");
            table.o2(buyBtn).f(9).H(ScaleUtils.toPixelsInt(4)).K();
            buyBtn.g0(new ActorGestureListener(){
                @Override
                public void h(InputEvent event, float x, float y, int count, int button) {
                    GameAssets.popups.show(new ClanTablePopup(new UpgradeDetailTable()));
                }
            });
        }

        // With Touchable.enabled the table itself, not just its children, can receive the touches
        // its own gesture listener handles.
        table.setTouchable(Touchable.enabled);

        table.g0(new ActorGestureListener(){
            @Override
            public void j(InputEvent event, float x, float y, int count, int button) {
                event.b();

            }
        });
        return table;
    }



}
