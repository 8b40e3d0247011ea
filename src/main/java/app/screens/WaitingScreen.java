/*
 * Waiting panel shown while a duel opponent is sought. The first request to leave sends
 * DuelsCancelRequestPacket, shows a cancelling text and disables the back button. canLeave refuses
 * to leave until waiting is cleared. Waiting ends on a FightEvent, a DuelsCancelResponsePacket, or
 * an InitOkPacket for a location. The last two also return to the "LOCATION" screen and post
 * PanelVisibilityEvent(false).
 */
package app.screens;

import ui.BasePanel;

import app.screens2.ScaleUtils;
import app.ui2.BackButton;
import app.ui3.SmallBoldLabel;

import events.FightEvent;
import events.PanelVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.DuelsCancelRequestPacket;
import top.qualemex.goland.logic.packets.DuelsCancelResponsePacket;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class WaitingScreen extends BasePanel {
    /**
     * Its text is replaced by the cancelling message on the first leave attempt.
     */
    SmallBoldLabel statusLabel;
    BackButton backButton;
    /**
     * Guards against sending the cancel request twice when back is pressed repeatedly.
     */
    boolean cancelRequested = false;
    /**
     * Starts true. Every event handler below only ever sets it to false.
     */
    boolean waiting = true;

    public WaitingScreen() {
        super(2);

        EventBus.getDefault().post(new PanelVisibilityEvent(true));
        GameFlow.refreshHeroInfo();

        content.K1(backButton = new BackButton());

        addEmptyCell().o().K();
        addCell(UiIcon.WAIT.createImage(1)).K();
        addCell(statusLabel = UiIcon.smallB("Ожидание\nпротивника...", 2).center()).K();
        addEmptyCell().o().K();
        addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-ScaleUtils.toPixelsInt(8)).K();

        EventBusLogger.register2(this);
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }

    // Sends the cancel request once; back is allowed only after waiting has ended.
    @Override
    public boolean canLeave() {
        if (waiting && !cancelRequested) {
            cancelRequested = true;
            AppState.connection.send(new DuelsCancelRequestPacket());
            statusLabel.V1("Отмена...");
            backButton.A1(false);
        }
        return !waiting;
    }

    @Subscribe(priority = 1)
    public void onMessageEvent(FightEvent event) {
        // Only clears waiting and does not change screen, so a later back press is let through.
        // It runs before InGameScreen returns to the location, so a started fight sends no cancel.
        waiting = false;
    }

    @Subscribe
    public void onPacket(DuelsCancelResponsePacket packet) {
        waiting = false;
        // Clears waiting first, so the back navigation to "LOCATION" is not refused by canLeave.
        GameAssets.pages.backToScreen("LOCATION");
        EventBus.getDefault().post(new PanelVisibilityEvent(false));
    }

    @Subscribe
    public void onMessageEvent(InitOkPacket initOk){
        // Only an InitOkPacket for a location ends waiting; any other InitOkPacket is ignored.
        if(initOk.isLocation()){
            waiting = false;
            GameAssets.pages.backToScreen("LOCATION");
            EventBus.getDefault().post(new PanelVisibilityEvent(false));
        }
    }
}
