/*
 * The constructor lays out a back button, a title label, a BattlePanel and the join button,
 * registers on the event bus and only then sends the detailing request for fightId and start. Each
 * matching FightDetailing may replace the title and passes its join flag to the button's A1; a
 * click sends the join packet and calls A1(false) again. onDispose unregisters and disposes the
 * BattlePanel.
 */
package app.fights;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.greenrobot.eventbus.Subscribe;

import app.game.SoundEffect;
import app.ui.BattlePanel;
import app.ui2.BackButton;
import app.ui3.ItemButton;
import app.ui3.RubikLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.FightDetailing;
import top.qualemex.goland.logic.packets.FightDetailingRequest;
import top.qualemex.goland.logic.packets.FightJoinPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;
import ui.BasePanel;
import ui.Colors;

/**
 * One fight (FIGHT_DETAILING_REQUEST): its name and the fighters of both sides with their hits,
 * kept up to date by FIGHT_STEP / FIGHT_STEP_OBSERVER (BattlePanel). While the fight takes
 * fighters the join button sends FIGHT_JOIN.
 */
public class FightLogScreen extends BasePanel {
    /**
     * Every registered screen receives every FightDetailing, so this id filters out other fights.
     */
    final long fightId;
    RubikLabel title;
    BattlePanel fighters;
    ItemButton joinButton;

    public FightLogScreen(long fightId, boolean start) {
        super(3);
        this.fightId = fightId;
        content.K1(new BackButton());
        addCell(title = new RubikLabel("Бой", Colors.LABEL)).p().H(toPixelsInt(8)).K();
        addCell(fighters = new BattlePanel(1)).o().K();
        joinButton = new ItemButton(1, new RubikLabel("Вступить в бой"));
        joinButton.A1(false);
        joinButton.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.BUTTON.play(0.2f);
                AppState.connection.send(new FightJoinPacket(FightLogScreen.this.fightId));
                // Called with false after sending; only a later FightDetailing with join true
                // passes true again.
                joinButton.A1(false);
                event.b();
            }
        });
        addCell(joinButton).x(toPixelsInt(8)).K();
        addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-toPixelsInt(8)).K();
        EventBusLogger.register2(this);
        AppState.connection.send(new FightDetailingRequest(fightId, start));
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
        fighters.dispose();
    }

    @Subscribe
    public void onPacket(FightDetailing detailing) {
        if (detailing.fightId != fightId) {
            return;
        }
        // A packet without a name keeps the current title, which starts as the default label.
        if (detailing.fightName != null) {
            title.V1(detailing.fightName);
        }
        // Boolean.TRUE.equals treats a null join as false instead of failing on unboxing.
        joinButton.A1(Boolean.TRUE.equals(detailing.join));
    }
}
