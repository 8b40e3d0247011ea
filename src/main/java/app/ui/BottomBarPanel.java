/*
 * Stacks a battle panel, a stats panel, a divider image and a pot grid, one per row. Leaving is
 * refused while the session's arena state is active, and activating the panel posts a full-height
 * StateEvent.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

import ui.BasePanel;

import app.hud.StatsPanel;
import app.ui3.InGameScreen;

import static app.screens2.ScaleUtils.toPixelsInt;

import app.events.StateEvent;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.UiIcon;

/**
 * Four stacked rows. onDispose() releases each child's registrations.
 */
public class BottomBarPanel extends BasePanel {
    BattlePanel battlePanel;
    StatsPanel statBar;
    PotGridPanel potGrid;

    public BottomBarPanel() {
        super(4);
        addCell(battlePanel = new BattlePanel(1)).o().K();
        addCell(statBar = new StatsPanel(1)).p().K();
        addCell(UiIcon.BOTTOM_LINE4.createImage(2)).p().H(-toPixelsInt(8)).K();
        addCell(potGrid = new PotGridPanel(1)).p().K();
    }

    @Override
    public void onDispose() {
        battlePanel.dispose();
        statBar.release();
        potGrid.unregister();
    }

    @Override
    public boolean canLeave() {
        // Returns false while the arena state is active, so the bar cannot be left during an
        // arena.
        return !AppState.connection.getSession().getLogic().getArenaState().isActive();
    }

    @Override
    public void onActivate() {
        EventBus.getDefault().post(new StateEvent(InGameScreen.FULL_HEIGHT, 0, false));
    }
}
