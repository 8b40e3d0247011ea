/*
 * Fight display with two tables of character rows that listens for fight packets on the event bus
 * from construction until dispose. A detail packet sets the fight mode and may swap sides, then
 * creates a row for each new named character or updates hits on a known one. Step packets add late
 * arrivals to a side and update hits with a time offset, and observer packets only update rows
 * that already exist. The entries map, keyed by character id, is shared by all three handlers and
 * decides between creating and updating.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.FightDetailing;
import top.qualemex.goland.logic.packets.FightItem;
import top.qualemex.goland.logic.packets.FightStep;
import top.qualemex.goland.logic.packets.FightStepObserver;
import top.qualemex.goland.logic.packets.FightType;
import top.qualemex.goland.resources.EventBusLogger;
import widgets.TableGroup;

public class BattlePanel extends TableGroup implements Disposable {

    Table rightTable;
    Table leftTable;
    /**
     * Holds rows from both sides, so an id already placed on one side is never added to the other.
     */
    Map<Long, ItemRow> entries;
    FightType mode;
    long startTime;

    Cell countdownCell;

    public BattlePanel(final int id) {
        super(id, 2);
        entries = new HashMap<>();
        mode = FightType.NONE;

        leftTable = new TableGroup(0, 3);
        leftTable.n2().T(ScaleUtils.toPixelsInt(180.0f)).H(ScaleUtils.toPixelsInt(16.0f)).K();
        rightTable = new TableGroup(0, 3);
        rightTable.n2().T(ScaleUtils.toPixelsInt(180.0f)).H(ScaleUtils.toPixelsInt(16.0f)).K();

        SidePanel leftPanel = new SidePanel(leftTable, 1);
        SidePanel rightPanel = new SidePanel(rightTable, 2);


        o2(leftPanel).d();
        countdownCell = o2(rightPanel).J();
        EventBusLogger.register2(this);
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onPacket(FightDetailing fe){
        mode = fe.fightType;
        // When stealing, the player's own side is always shown first
        if (mode == FightType.STEALING && fe.race1 != AppState.connection.getSession().getLogic().getHero().race){
            int r = fe.race1;
            // The swap mutates the packet object itself, so anything reading it later sees the
            // swapped sides and races.
            fe.race1 = fe.race2;
            fe.race2 = r;

            List<FightItem> tmp = fe.items1;
            fe.items1 = fe.items2;
            fe.items2 = tmp;
        }

        FightType defaultType = FightType.NONE;
        for (FightItem item: fe.items1){
            // Only named items get a row; a nameless unknown id is skipped, and a known id only
            // has its hits set with a time of zero.
            if (!entries.containsKey(item.characterId) && item.name!=null){
                ItemRow row = new ItemRow(item.characterId, item.name,
                        item.race, item.imageId, item.hits, item.maxHits, true);
                entries.put(item.characterId, row);
                leftTable.o2(row).K();
            } else if (entries.containsKey(item.characterId)){
                entries.get(item.characterId).select(item.hits, 0.0f);
            }
        }

        for (FightItem item: fe.items2){
            if (!entries.containsKey(item.characterId) && item.name != null){
                ItemRow row = new ItemRow(item.characterId, item.name,
                        item.race, item.imageId, item.hits, item.maxHits, false);
                entries.put(item.characterId, row);
                rightTable.o2(row).K();
            } else if (entries.containsKey(item.characterId)){
                entries.get(item.characterId).select(item.hits, 0.0f);
            }
        }

        if (rightTable.I2() <= 1){
            countdownCell.T(0.0f);
        }
    }

    @Subscribe
    public void onPacket(FightStep fe){
        if (!(entries.containsKey(fe.id)) && fe.name!=null ){
            // A newcomer goes to the left table in DEATH mode or when it shares the hero's race,
            // and to the right table otherwise.
            boolean left = (mode == FightType.DEATH || fe.race == AppState.connection.getSession().getLogic().getHero().race);

            ItemRow row = new ItemRow(fe.id, fe.name, fe.race, fe.imageId, fe.hits, fe.maxHits, left);
            entries.put(fe.id, row);
            if (left){
                leftTable.o2(row).p().K();
            } else {
                rightTable.o2(row).p().K();
            }
        }

        // Hits change only on steps carrying effects, including for a row just created above.
        if (fe.effects != null && entries.containsKey(fe.id)){
            ItemRow row = entries.get(fe.id);
            // Seconds until startTime, floored at zero, plus 0.8; e.g. startTime 1.5 s ahead gives
            // 2.3, and the user's own row gets 3.1.
            float t = ((Math.max(0L, startTime - System.currentTimeMillis()) / 1000f)) + 0.8f;

            if (fe.id == AppState.connection.getSession().getLogic().getUserId()){
                t += 0.8f;
            }
            row.select(fe.hits, t);
        }
    }

    @Subscribe
    public void onPacket(FightStepObserver fe){
        // Unknown targets are ignored here; observer packets never create rows.
        if (entries.containsKey(fe.targetId)){
            ItemRow row = entries.get(fe.targetId);
            float t = ((Math.max(0L, startTime - System.currentTimeMillis()) / 1000f)) + 0.8f;

            if (fe.targetId == AppState.connection.getSession().getLogic().getUserId()){
                t += 0.8f;
            }
            row.select(fe.hitCount, t);
        }
    }

}
