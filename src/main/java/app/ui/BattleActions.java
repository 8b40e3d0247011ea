/*
 * Shows the fight controls and keeps them in step with the session's fight model and the server. A
 * tap on the fight button or the stock button plays a click, sends a FightAction, updates the
 * local fight model and rebuilds the step indicator, then calls endBattle so input is locked until
 * the next ShieldUpdateEvent calls startFight. The fighting and autoRepair flags gate the shield
 * toggle. refreshButtons redraws the shield look from the session's FightState after every start
 * and end. The constructor registers the strip with the event bus through EventBusLogger, so
 * unregister must be called when the strip is dropped.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.game.SoundEffect;
import app.ui3.TextItemButton;

import static app.screens2.ScaleUtils.toPixelsInt;

import events.FightEvent;
import app.events.ShieldUpdateEvent;
import events.ItemUsedEvent;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.FightAction;
import top.qualemex.goland.logic.packets.FightActionShield;
import top.qualemex.goland.logic.packets.FightBlow;
import top.qualemex.goland.logic.packets.FightHeroRightPacket;
import top.qualemex.goland.logic.packets.FightLeaveButtonPacket;
import top.qualemex.goland.logic.packets.FightLeavePacket;
import top.qualemex.goland.logic.packets.FightState;
import top.qualemex.goland.resources.EventBusLogger;

public class BattleActions extends Group {

    /**
     * True only between startFight and endBattle; the shield toggle reacts only while it is set,
     * and refreshButtons picks the repair button's on or off look from it.
     */
    boolean fighting;
    /**
     * Local copy of the shield toggle: flipped by each accepted shield click and overwritten by
     * every incoming FightState's shieldState.
     */
    boolean autoRepair = false;

    ChatButton chatButton;
    FightButton consumeButton;
    ShieldStockButton useButton;
    ShieldButton repairButton;
    TextItemButton leaveButton;

    StepIndicator counter;

    public BattleActions() {
        // The chat button exists only when the session logic reports an active timer; sizeChanged
        // tests chatButton for null to choose between the two layouts.
        if (AppState.connection.getSession().getLogic().hasActiveTimer()) {
            chatButton = new ChatButton();
            chatButton.setSize(toPixelsInt(64), toPixelsInt(64));
            addActor(chatButton);
        }
        consumeButton = new FightButton();
        useButton = new ShieldStockButton();
        useButton.setSize(toPixelsInt(68), toPixelsInt(68));
        repairButton = new ShieldButton();
        repairButton.setSize(toPixelsInt(64),toPixelsInt(64));
        // Hidden at start; only resetButtons, run on a FightLeaveButtonPacket, shows it, and
        // startFight or a FightEvent hides it again.
        leaveButton = new TextItemButton("Покинуть бой");
        leaveButton.setVisible(false);
        counter = new StepIndicator();

        addActor(repairButton);
        addActor(useButton);
        addActor(consumeButton);
        addActor(leaveButton);
        addActor(counter);

        // Setting the size runs sizeChanged, which places every child, so it must come after all
        // buttons are created.
        setSize(toPixelsInt(360), toPixelsInt(70));
        consumeButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.CLICK.play(0.08f);
                // A tap while consumeButton.W2() is true only plays the click; otherwise the
                // action is sent, the move is made in the model and the battle ends with the fight
                // button shown pressed.
                if (!consumeButton.W2()) {
                    AppState.connection.send(new FightAction());
                    AppState.connection.getSession().getLogic().getFight().makeMove();
                    counter.rebuildSteps();
                    endBattle(true, false);
                }
                // Returning true makes scene2d send the matching touchUp to this listener, which
                // refreshes the button image.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                consumeButton.refreshImage();
            }
        });
        useButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.CLICK.play(0.08f);
                // Stock use needs a positive stock count in the fight model; useStock runs on the
                // model before FightAction(4) is sent, and the battle ends with the stock button
                // shown pressed.
                if (AppState.connection.getSession().getLogic().getFight().getStockCount() > 0 && !useButton.W2()) {
                    AppState.connection.getSession().getLogic().getFight().useStock();
                    counter.rebuildSteps();
                    AppState.connection.send(new FightAction(4));
                    endBattle(false, true);
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                useButton.refreshImage();
            }
        });

        repairButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The toggle changes only while fighting and while the fight state reports at
                // least one shield; the new autoRepair value is shown on the fight button and sent
                // as FightActionShield.
                if (AppState.connection.getSession().getLogic().getFightState().shieldCount > 0 && fighting) {
                    SoundEffect.REPAIR.play();
                    autoRepair = !autoRepair;
                    consumeButton.setShieldVisible(autoRepair);
                    AppState.connection.send(new FightActionShield(autoRepair));
                }
            }
        });

        leaveButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Hiding the button after sending stops it from taking further clicks until a new
                // FightLeaveButtonPacket shows it.
                AppState.connection.send(new FightLeavePacket());
                leaveButton.setVisible(false);
            }
        });
        // Needed for the @Subscribe handlers below; unregister removes it.
        EventBusLogger.register2(this);
    }

    private void resetButtons() {
        consumeButton.setVisible(false);
        useButton.setVisible(false);
        leaveButton.setVisible(true);
    }

    private void refreshButtons() {
        // With no fight state or zero shields the repair button is gray and the shield mark
        // hidden; otherwise the repair button shows on or off by the fighting flag, with the
        // shield count, and the mark follows the server's shieldState.
        if (AppState.connection.getSession().getLogic().getFightState() != null && AppState.connection.getSession().getLogic().getFightState().shieldCount > 0) {
            if (fighting) {
                repairButton.showOnState(AppState.connection.getSession().getLogic().getFightState().shieldCount);
            } else {
                repairButton.showOffState(AppState.connection.getSession().getLogic().getFightState().shieldCount);
            }
            consumeButton.setShieldVisible(AppState.connection.getSession().getLogic().getFightState().shieldState);
        } else {
            consumeButton.setShieldVisible(false);
            repairButton.showGrayState();
        }
    }

    @Override
    protected void sizeChanged() {

        // With a chat button present, the repair button moves right to sit beside it; without one,
        // it takes the chat button's place near the left edge.
        if (chatButton != null) {
            chatButton.setPosition(toPixelsInt(9), getHeight() - toPixelsInt(9), Align.topLeft);
            repairButton.setPosition(toPixelsInt(77), getHeight() - toPixelsInt(3), Align.topLeft);
        } else {
            repairButton.setPosition(toPixelsInt(24), getHeight() - toPixelsInt(7), Align.topLeft);
        }

        consumeButton.setPosition(getWidth() - toPixelsInt(78), getHeight()/2f + toPixelsInt(2), Align.right | Align.center);
        // Placed from consumeButton.J0(), so consumeButton must be positioned first.
        useButton.setPosition(getWidth() - toPixelsInt(18), consumeButton.J0() - toPixelsInt(2), Align.bottomRight);

        leaveButton.setPosition(getWidth() - toPixelsInt(90), getHeight()/2f, Align.center);
        // The step indicator hangs from the strip's bottom-right corner, slightly below it.
        counter.setPosition(getWidth(), -toPixelsInt(4), Align.bottomRight);
    }

    public void unregister() {
        EventBusLogger.unregister2(this);
    }

    /**
     * Ends the fight with neither button shown pressed.
     */
    public void endFight() {
        endBattle(false, false);
    }

    /**
     * Stops the fight both in the model and in this strip. fightPressed shows the fight button
     * pressed, stockPressed shows the stock button pressed.
     */
    public void endBattle(boolean fightPressed, boolean stockPressed) {
        // The model is made inactive and fighting cleared before refreshButtons, so the repair
        // button is redrawn in its off state.
        AppState.connection.getSession().getLogic().getFight().setActive(false);
        fighting = false;
        EventBus.getDefault().post(new ItemUsedEvent(0L));
        consumeButton.setPressed(fightPressed);
        useButton.showPressed(stockPressed);
        refreshButtons();
    }
    /**
     * fighting is set before refreshButtons so the repair button comes back in its on state.
     */
    public void startFight() {
        fighting = true;
        consumeButton.reset();
        useButton.resetState();
        refreshButtons();
        leaveButton.setVisible(false);
    }

    @Subscribe
    public void onMessageEvent(ShieldUpdateEvent event) {
        startFight();
    }

    @Subscribe
    public void onPacket(FightHeroRightPacket heroRightPacket) {
        // Ends the fight only when the fight model reports the round as over.
        if (AppState.connection.getSession().getLogic().getFight().isRoundOver()) {
            endFight();
        }
    }

    @Subscribe
    public void onMessageEvent(FightEvent fightEvent) {
        // Shows the fight controls but ends the fight at once. Input reopens only on
        // ShieldUpdateEvent.
        consumeButton.setVisible(true);
        useButton.setVisible(true);
        leaveButton.setVisible(false);
        endFight();
    }

    @Subscribe
    public void onPacket(FightLeaveButtonPacket fightLeaveButtons) {
        resetButtons();
    }

    @Subscribe
    public void onMessageEvent(FightBlow fightBlow) {
        // Only a blow whose direction is not left, arriving while the model awaits a blow, ends
        // the fight.
        if (!fightBlow.isDirectionLeft() && AppState.connection.getSession().getLogic().getFight().isAwaitingBlow()) {
            endFight();
        }
    }

    @Subscribe
    public void onMessageEvent(FightState fightState) {
        // Takes the server's shield state so the next shield click flips from that value, then
        // refreshes the repair count and the step indicator.
        autoRepair = fightState.shieldState;
        repairButton.updateCount();
        counter.rebuildSteps();
    }

}
