/*
 * Prompt screen for a HunterBotItemPacket that offers a yes button and sends one attack request.
 * The constructor posts a panel-visibility event, a FightHero built from the packet and
 * Flag(true), then registers with EventBusLogger so onMessageEvent receives InitOkPacket. After a
 * submission, canLeave refuses until an InitOkPacket clears submitted. A location InitOkPacket
 * also clears confirmed and calls goBackIfCurrent for this screen. onDispose unregisters every
 * time.
 */
package app.prompt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;

import app.events.HeroSelectEvent;
import events.PanelVisibilityEvent;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.AttackMonsterPacket;
import top.qualemex.goland.logic.packets.FightHero;
import top.qualemex.goland.logic.packets.HunterBotItemPacket;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmScreen extends BaseScreen {
    HunterBotItemPacket packet;

    Image noIcon;
    ConfirmButton yesButton;

    boolean submitted;
    boolean confirmed;

    public ConfirmScreen(HunterBotItemPacket packet) {
        this.packet = packet;

        // The hero starts at full health, since health and healthMax both take packet.hp.
        FightHero hero = new FightHero();
        hero.id = packet.imageId;
        hero.name = packet.name;
        hero.health = hero.healthMax = packet.hp;
        hero.level = packet.level;

        EventBus.getDefault().post(new PanelVisibilityEvent(true));
        EventBus.getDefault().post(new HeroSelectEvent(hero));
        GameFlow.refreshHeroInfo();

        noIcon = GameAssets.createAtlasImage("no");
        yesButton = new ConfirmButton();
        K1(noIcon);
        K1(yesButton);
        yesButton.g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                submitAnswer();
                event.b();
            }
        });

        g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                // onBackPressed runs only when event.h() returns false.
                if (!event.h()) {
                    GameAssets.screens.onBackPressed();
                }
            }
        });

        EventBus.getDefault().post(new Flag(true));
        EventBusLogger.register2(this);
    }

    private void submitAnswer() {
        // Repeated clicks send a single packet until onMessageEvent clears submitted again.
        if (!submitted) {
            yesButton.b3(true);
            submitted = confirmed = true;

            // The request pairs the session's current location id with packet.monsterId narrowed
            // to int.
            AppState.connection.send(new AttackMonsterPacket(
                    AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId(),
                    (int)packet.monsterId
            ));
        }
    }

    @Override
    protected void sizeChanged() {
        // Both controls share one vertical position, u0() minus 244 scaled units, centred; the
        // icon sits at 112 scaled units and the button at G0() minus that same amount.
        noIcon.t1(ScaleUtils.toPixelsInt(112.0F), u0() - ScaleUtils.toPixelsInt(244.0F), Align.center);
        yesButton.t1(G0() - ScaleUtils.toPixelsInt(112.0F), u0() - ScaleUtils.toPixelsInt(244.0F), Align.center);
    }

    @Override
    public void onDispose() {
        // Only when no fight is active are the panel and Flag reset to false, undoing what the
        // constructor posted.
        if (!AppState.connection.getSession().getLogic().getArenaState().isActive()){
            EventBus.getDefault().post(new PanelVisibilityEvent(false));
            EventBus.getDefault().post(new Flag(false));
        }

        EventBusLogger.unregister2(this);
    }

    @Override
    public boolean canLeave() {
        // Leaving is refused while an answer is pending, unless a fight is active.
        return !submitted || AppState.connection.getSession().getLogic().getArenaState().isActive();
    }

    @Subscribe
    public void onMessageEvent(InitOkPacket event){
        // Any InitOkPacket re-enables submission, so canLeave allows leaving again.
        submitted = false;
        if (event.isLocation()) {
            // Only location packets clear confirmed and try to leave this screen.
            confirmed = false;
            GameAssets.screens.goBackIfCurrent(this);
        }
    }

}
