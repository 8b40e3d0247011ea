/*
 * Shows the level, four currency amounts and a clock in a table, reading every value from the
 * session logic in AppState. The constructor builds the cells once. After that, each StatusPacket
 * runs refreshValues, which updates the text of the existing labels without adding cells. The
 * bronze amount is kept current even when its cell is left out. release must be called to
 * unregister.
 */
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
    Label starLabel, plataLabel, goldLabel, silverLabel, bronzeLabel;
    ClockWidget clock;

    public ScorePanel() {
        // The no-argument form uses mode 0.
        this(0);
    }

    public ScorePanel(int mode) {
        super(mode, 2);
        // Only accounts with an id below 1000000000 get the bronze cell. bronzeLabel is still
        // created, so refreshValues can update it either way.
        boolean badges = AppState.connection.getSession().getLogic().getUserId() < 1000000000;

        r2(UiIcon.TOP.getDrawable());
        K2(0);
        x2().B(ScaleUtils.toPixelsInt(6));

        // Each label starts from the current session value, so the panel shows correct numbers
        // before any StatusPacket arrives.
        starLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getLevel()), Colors.scoreText, 2);
        plataLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getGold()), Colors.scoreText, 2);
        goldLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getMoneyHigh()), Colors.scoreText, 2);
        silverLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getMoneyMid()), Colors.scoreText, 2);
        bronzeLabel = UiIcon.smallB(String.valueOf(AppState.connection.getSession().getLogic().getMoneyLow()), Colors.scoreText, 2);

        clock = new ClockWidget();

        n2().T(ScaleUtils.toPixelsInt(25));
        o2(UiIcon.STAR.createImage(1)).F(ScaleUtils.toPixelsInt(2));
        o2(starLabel);
        n2().i();

        o2(UiIcon.PLATA.createImage(1)).D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(2));
        o2(plataLabel);

        o2(UiIcon.GOLD.createImage(1)).D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(2));
        o2(goldLabel);

        o2(UiIcon.SILVER.createImage(1)).D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(2));
        o2(silverLabel);

        if (badges) {
            o2(UiIcon.BRONZE.createImage(1)).D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(2));
            o2(bronzeLabel);
        }

        n2().i();
        // The clock is added after the currency cells, so it comes after them in the table.
        o2(clock).F(ScaleUtils.toPixelsInt(20));
        c0();
        EventBusLogger.register2(this);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(32);
    }

    /**
     * All five values are read fresh from session logic on every call, so repeated calls with no
     * change simply rewrite the same text.
     */
    public void refreshValues() {
        starLabel.W1(AppState.connection.getSession().getLogic().getLevel());
        plataLabel.V1(AppState.connection.getSession().getLogic().getGold());
        goldLabel.V1(AppState.connection.getSession().getLogic().getMoneyHigh());
        silverLabel.V1(AppState.connection.getSession().getLogic().getMoneyMid());
        bronzeLabel.V1(AppState.connection.getSession().getLogic().getMoneyLow());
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
