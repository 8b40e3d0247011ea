/*
 * Shows the two fighters in arena combat, driven entirely by event-bus subscribers. An enemy card
 * comes from HeroSelectEvent and a hero card from FightHeroLeftPacket, and both are handed to a
 * BattleAnimator built on this panel. A health bar and name label follow the selected enemy. The
 * ready flag links the handlers: FightEvent and PanelHideEvent set it, and selecting an enemy
 * clears it. It decides whether a selection rebuilds the enemy card and whether the hero card may
 * be replaced. BattleRoundEvent schedules floating effect labels and a delayed health update.
 * release unregisters both the panel and the animator.
 */
package app.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import events.BattleRoundEvent;
import events.FightEvent;
import app.events.HeroSelectEvent;
import app.events.PanelHideEvent;
import events.PanelVisibilityEvent;

import app.hero.AnimationActor;
import app.hero.HeroActor;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.data.HeroType;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.BattleAnimator;
import top.qualemex.goland.logic.packets.FightEffect;
import top.qualemex.goland.logic.packets.FightHeroLeftPacket;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.logic.packets.TournamentRegister;
import top.qualemex.goland.resources.EventBusLogger;

import app.ui3.BalanceLabel;
import app.ui3.ProgressRow;

import app.screens2.ScaleUtils;

public class HeroPanel extends Group {
    HeroActor heroCard;
    HeroActor pendingHeroCard;
    /**
     * Because ready starts true, a FightHeroLeftPacket that arrives first places the hero card at
     * once, without the slide animation.
     */
    boolean ready = true;
    ProgressRow healthBar;
    BalanceLabel infoLabel;
    BattleAnimator controller;

    public HeroPanel() {
        x1(ScaleUtils.toPixelsInt(304), ScaleUtils.toPixelsInt(166));

        K1(healthBar = new ProgressRow(0, 0, true));
        healthBar.t1(G0() - ScaleUtils.toPixelsInt(8), u0() - ScaleUtils.toPixelsInt(1), Align.topRight);

        K1(infoLabel = new BalanceLabel("", false));
        controller = new BattleAnimator(this);

        EventBusLogger.register2(this);
    }

    private void clearHeroCard() {
        if (heroCard != null) {
            heroCard.c1();
            heroCard = null;
        }
    }

    /**
     * The name label and health bar are reset only when an enemy card existed, so calling this
     * with no card leaves them untouched.
     */
    private void clearPendingHero() {
        if (pendingHeroCard != null) {
            pendingHeroCard.c1();
            pendingHeroCard = null;
            infoLabel.setText(null);
            healthBar.setProgress(0, 0);
        }
    }

    public void release() {
        EventBusLogger.unregister2(this);
        controller.unregister();
        infoLabel.dispose();
    }

    /**
     * When active is false, both cards are dropped. When it is true, nothing else changes.
     */
    public void setActive(boolean active) {
        A1(active);
        if (!active) {
            clearHeroCard();
            clearPendingHero();
        }
    }

    @Subscribe
    public void onMessageEvent(HeroSelectEvent evt) {
        if (evt.hero != null) {
            // The enemy card is rebuilt when the label shows a different name or the panel is not
            // ready. Selecting the same hero again while ready only refreshes health and name.
            if (!infoLabel.hasText(evt.hero.name) || !ready) {
                clearPendingHero();
                pendingHeroCard = new HeroActor(HeroType.get(evt.hero.level), evt.hero.weapon, true);
                pendingHeroCard.setBlocking(evt.hero.shield);
                pendingHeroCard.t1(G0(), 0, Align.bottomLeft);
                // The new card animates into place over 0.3 seconds.
                pendingHeroCard.addAction(Actions.moveToAligned(G0() - ScaleUtils.toPixelsInt(60), 0, Align.bottom | Align.center, 0.3f));
                K1(pendingHeroCard);
            }
            healthBar.setProgress(evt.hero.health, evt.hero.healthMax);
            // The controller gets pendingHeroCard even when no rebuild happened, so it keeps the
            // current card.
            controller.setEnemyView(pendingHeroCard);
            infoLabel.setText(evt.hero.name);
            infoLabel.c0();
            infoLabel.t1(G0() - ScaleUtils.toPixelsInt(8), u0() - ScaleUtils.toPixelsInt(16), Align.topRight);
            // With ready cleared, a later FightHeroLeftPacket can't replace an existing hero card
            // until FightEvent or PanelHideEvent sets ready again.
            ready = false;
        }
    }

    @Subscribe
    public void onPacket(InitOkPacket packet) {
        if (packet.isLocation()) {
            A1(false);
            clearHeroCard();
            clearPendingHero();
        }
    }

    @Subscribe
    public void onMessageEvent(PanelVisibilityEvent evt) {
        // The panel stays active whenever the arena state is active, whatever the event's
        // visibility flag says.
        setActive(AppState.connection.getSession().getLogic().getArenaState().isActive() || evt.isVisible());
    }

    @Subscribe
    public void onPacket(TournamentRegister packet) {
        // Unregistering drops only the hero card; the enemy card, its name and the health bar
        // remain.
        if (!packet.registered) {
            clearHeroCard();
            A1(false);
        }
    }

    @Subscribe
    public void onMessageEvent(PanelHideEvent msg) {
        clearPendingHero();
        ready = true;
    }

    @Subscribe
    public void onMessageEvent(FightEvent evt) {
        ready = true;
        A1(true);
    }

    @Subscribe
    public void onMessageEvent(final BattleRoundEvent evt) {
        float finalDelay = 0;
        // The first effect is read before the loop, so rounds must carry at least one effect.
        // Example: with an action duration of 1.0 s and a first effect of id 0, the health update
        // waits 1.0 s; with any other id it waits 2.0 s.
        float delay = AnimationActor.durationForAction(evt.round.action);

        if (evt.round.effects.get(0).imageId == 0)
            finalDelay += delay;
        else
            finalDelay += delay + 1;

        for (FightEffect effect: evt.round.effects) {
            HeroEffectLabel label = new HeroEffectLabel(effect);
            label.A1(false);
            K1(label);

            // Labels with id 0 get a small extra horizontal shift, and round.left picks which side
            // the label starts from.
            float extra = effect.imageId == 0 ? ScaleUtils.toPixelsInt(4) : 0;
            label.t1((evt.round.left ? ScaleUtils.toPixelsInt(130) : G0() - ScaleUtils.toPixelsInt(130)) + extra, ScaleUtils.toPixelsInt(100), Align.center);
            // Each label stays hidden until its delay passes. It then rises 60 scaled pixels over
            // 2 seconds and removes itself, so finished labels don't pile up.
            label.addAction(Actions.sequence(Actions.visible(false), Actions.delay(delay), Actions.visible(true),
                    Actions.moveBy(0, ScaleUtils.toPixelsInt(60), 2), Actions.removeActor()));

            // Each label starts later than the one before it: 0.6 s after an id-0 effect, 0.4 s
            // after any other. With duration 1.0 and effects [0, 194], the labels appear at 1.0
            // and 1.6 s.
            delay += effect.imageId == 0 ? 0.6f : 0.4f;
        }

        // A negative hits value skips the update. Only rounds with left false change the bar,
        // which tracks the selected enemy.
        if (evt.round.hits >= 0) {
            addAction(Actions.sequence(Actions.delay(finalDelay), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (!evt.round.left)
                        healthBar.setProgress(evt.round.hits, evt.round.hitsMax);
                }
            })));
        }
    }

    @Subscribe
    public void onMessageEvent(FightHeroLeftPacket packet) {
        // The hero card is replaced only when none exists or the panel is ready. A true enabled
        // flag on the packet data triggers showDefeat.
        if (packet.data != null && (heroCard == null || ready)) {
            clearHeroCard();

            heroCard = new HeroActor(HeroType.get(packet.data.level), packet.data.weapon, false);
            if (packet.data.enabled)
                heroCard.showDefeat();

            // When ready, the card is placed at once; otherwise it slides into the same spot over
            // 0.3 seconds.
            if (ready)
                heroCard.t1(ScaleUtils.toPixelsInt(60), 0, Align.bottom | Align.center);
            else {
                heroCard.t1(0, 0, Align.bottomRight);
                heroCard.addAction(Actions.moveToAligned(ScaleUtils.toPixelsInt(60), 0, Align.bottom | Align.center, 0.3f));
            }
            K1(heroCard);
            controller.setHeroView(heroCard);
        }
    }
}
