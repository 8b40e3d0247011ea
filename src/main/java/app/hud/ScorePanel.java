package app.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.StatusPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

import app.ui3.ClockWidget;

import app.screens2.ScaleUtils;

import ui.Colors;
import widgets.TableGroup;

public class ScorePanel extends TableGroup {
    Label killsLabel, winsLabel, lossesLabel, drawsLabel, rankLabel;
    ClockWidget summaryWidget;

    public ScorePanel() {
        this(0);
    }

    public ScorePanel(int mode) {
        super(mode, 2);
        // Only accounts with an id below 1000000000 get the bronze cell. rankLabel is still
        // created, so refreshValues can update it either way.
        boolean badges = AppState.connection.getSession().getLogic().getUserId() < 1000000000;

        r2(UiIcon.TOP.getDrawable());
        K2(0);
        x2().B(ScaleUtils.toPixelsInt(6));

        // killsLabel through rankLabel hold stars, plata, gold, silver and bronze, in that order.
        killsLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getBonus()), Colors.scoreText, 2);
        winsLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getGold()), Colors.scoreText, 2);
        lossesLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getPointsHigh()), Colors.scoreText, 2);
        drawsLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getPointsMid()), Colors.scoreText, 2);
        rankLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getPointsLow()), Colors.scoreText, 2);

        summaryWidget = new ClockWidget();

        n2().T(ScaleUtils.toPixelsInt(25));
        o2(UiIcon.STAR.createImage(1)).F(ScaleUtils.toPixelsInt(2));
        o2(killsLabel);
        n2().i();

        o2(UiIcon.PLATA.createImage(1)).D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(2));
        o2(winsLabel);

        o2(UiIcon.GOLD.createImage(1)).D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(2));
        o2(lossesLabel);

        o2(UiIcon.SILVER.createImage(1)).D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(2));
        o2(drawsLabel);

        if (badges) {
            o2(UiIcon.BRONZE.createImage(1)).D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(2));
            o2(rankLabel);
        }

        n2().i();
        o2(summaryWidget).F(ScaleUtils.toPixelsInt(20));
        c0();
        EventBusLogger.register2(this);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(32);
    }

    /**
     * Reads every value again from the session. It runs on each StatusPacket.
     */
    public void refreshValues() {
        killsLabel.W1(AppState.connection.getSession().getLogic().getBonus());
        winsLabel.V1(AppState.connection.getSession().getLogic().getGold());
        lossesLabel.V1(AppState.connection.getSession().getLogic().getPointsHigh());
        drawsLabel.V1(AppState.connection.getSession().getLogic().getPointsMid());
        rankLabel.V1(AppState.connection.getSession().getLogic().getPointsLow());
        c0();
    }

    public void release() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(StatusPacket packet) {
        refreshValues();
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(316);
    }
}
