/*
 * Turns fight packets and events from the event bus into hero animations, sounds and follow-up
 * events. The constructor registers the instance through EventBusLogger.register2 and unregister()
 * detaches it; both hero views must be set before blows arrive, since handleAttack uses each.
 * Delayed sounds and events are queued as scene2d actions on the shared actor, so they run only
 * while its stage acts on it. Shield refreshes for FightState and FightTimer go through
 * ShieldUpdateEvent, whose handler reads the session's fight state instead of the packet.
 */
package top.qualemex.goland.logic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.game.SoundEffect;
import app.hero.AnimationActor;
import app.hero.HeroActor;
import app.result.ResultsDialog;
import app.screens2.ScaleUtils;

import top.qualemex.goland.data.HeroType;
import top.qualemex.goland.logic.packets.FightBlow;
import top.qualemex.goland.logic.packets.FightEffects;
import top.qualemex.goland.logic.packets.FightFinishPacket;
import top.qualemex.goland.logic.packets.FightHeroRightPacket;
import top.qualemex.goland.logic.packets.FightKilledPacket;
import top.qualemex.goland.logic.packets.FightLeavePacket;
import top.qualemex.goland.logic.packets.FightResultPacket;
import top.qualemex.goland.logic.packets.FightState;
import top.qualemex.goland.logic.packets.FightTimer;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;

import events.BattleRoundEvent;
import app.events.HeroSelectEvent;
import app.events.PanelHideEvent;
import app.events.ShieldUpdateEvent;

public class BattleAnimator {
    Actor actor;
    HeroActor heroView;
    HeroActor enemyView;

    /**
     * Goblin kinds fall with HERO_FALL, every other type with MOB_FALL.
     */
    private SoundEffect pickFallSound(HeroType type) {
        if (isGoblinKind(type)) {
            return SoundEffect.HERO_FALL;
        } else {
            return SoundEffect.MOB_FALL;
        }
    }

    /**
     * For example GOBLIN gets PAIN and WOLF gets DEATH.
     */
    private SoundEffect pickDamageSound(HeroType type) {
        if (isGoblinKind(type)) {
            return SoundEffect.PAIN;
        } else {
            return SoundEffect.DEATH;
        }
    }

    /**
     * BABA1, BABA2, GOBLIN and GOBLIN2 count as goblin kinds; this test picks both the attacker's
     * hit sound and the reaction sounds.
     */
    private boolean isGoblinKind(HeroType type) {
        return type == HeroType.BABA1 || type == HeroType.BABA2 || type == HeroType.GOBLIN || type == HeroType.GOBLIN2;
    }

    // aimAction codes: 5 = block, 6 = dodge, 7 = hit taken
    private void handleAttack(FightBlow hit) {
        // The view called target plays the blow and aim plays the outcome: for a blow to the left
        // the enemy view strikes and the hero view reacts. isRightSide is read after playBlow and
        // selects the duration that every delayed sound and the detailing event wait on.
        SoundEffect deathSound;
        SoundEffect damageSound;
        HeroActor target = hit.isDirectionLeft() ? enemyView : heroView;
        HeroActor aim = hit.isDirectionLeft() ? heroView : enemyView;
        target.setBlocking(hit.shield);
        // aim shows a block when its shield flag is set or when it blocked this blow, even without
        // the flag.
        aim.setBlocking(hit.aimShield | hit.aimAction == 5);
        target.playBlow(hit.id);
        boolean isRightSide = target.isAttacking();
        // Only goblin-kind attackers play an immediate hit sound, SUPER_HIT when isAttacking()
        // returned true.
        if (this.isGoblinKind(target.getHeroType())) {
            SoundEffect attackSound = isRightSide ? SoundEffect.SUPER_HIT : SoundEffect.HIT;
            attackSound.play(0.2f);
        }
        // A defeat replaces every other reaction; a dead aim with aimAction 6, for example, plays
        // no jump.
        if (hit.isAimDead()) {
            aim.playDefeat(isRightSide);
            deathSound = this.pickFallSound(aim.getHeroType());
            this.playSoundAfterMove(deathSound, isRightSide);
        } else {
            if (hit.aimAction == 7) {
                aim.playPendl(isRightSide);
                // A stunning hit swaps the damage sound for STUN.
                damageSound = !hit.stunning ? this.pickDamageSound(aim.getHeroType()) : SoundEffect.STUN;
                this.playSoundAfterMove(damageSound, isRightSide);
            } else if (hit.aimAction == 5) {
                SoundEffect blockSound = SoundEffect.BLOCK;
                this.playSoundAfterMove(blockSound, isRightSide);
            }
            // A separate if, but codes 5, 6 and 7 exclude each other, so at most one reaction
            // branch runs.
            if (hit.aimAction == 6) {
                aim.playJump(isRightSide);
                SoundEffect dodgeSound = SoundEffect.DODGE;
                this.playSoundAfterMove(dodgeSound, isRightSide);
            }
            // Stun adds the ZATUP animation on top of whichever reaction played above.
            if (hit.stunning) {
                aim.playZatup(isRightSide);
            }
        }
        // Posted after twice the move duration, so it follows the sounds scheduled at half the
        // duration.
        if (hit.detailing != null) {
            this.actor.addAction(Actions.sequence(Actions.delay(AnimationActor.durationFor(isRightSide) * 2.0f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(hit.detailing);
                }
            })));
        }
    }

    public void unregister() {
        EventBusLogger.unregister2(this);
    }

    public void setHeroView(HeroActor view) {
        this.heroView = view;
    }

    public void setEnemyView(HeroActor view) {
        this.enemyView = view;
    }

    /**
     * Plays sound at volume 0.2 after half of the move duration that durationFor(animLeft) gives.
     */
    public void playSoundAfterMove(final SoundEffect sound, boolean animLeft) {
        this.actor.addAction(Actions.sequence(Actions.delay(AnimationActor.durationFor(animLeft) / 2.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                sound.play(0.2f);
            }
        })));
    }

    @Subscribe
    public void onMessageEvent(ShieldUpdateEvent event) {
        FightState lobby = AppState.connection.getSession().getLogic().getFightState();
        boolean shield;
        shield = lobby != null && lobby.shieldState;
        this.heroView.setBlocking(shield);
    }

    @Subscribe
    public void onPacket(FightState state) {
        if (state.active) {
            EventBus.getDefault().post(new ShieldUpdateEvent());
        }
    }

    @Subscribe
    public void onMessageEvent(FightBlow hit) {
        this.handleAttack(hit);
    }

    @Subscribe
    public void onPacket(FightTimer received) {
        // Refreshes the shield only while the arena state is active.
        if (AppState.connection.getSession().getLogic().getArenaState().isActive()) {
            EventBus.getDefault().post(new ShieldUpdateEvent());
        }
    }

    @Subscribe
    public void onMessageEvent(FightEffects event) {
        EventBus.getDefault().post(new BattleRoundEvent(event));
    }

    @Subscribe
    public void onMessageEvent(FightFinishPacket event) {
    }

    @Subscribe
    public void onMessageEvent(FightHeroRightPacket event) {
        // Null data means no right-side hero: after 1 s the enemy view slides over 0.3 s to scaled
        // x 360; otherwise the selection is forwarded as HeroSelectEvent.
        if (event.data == null) {
            if (this.enemyView != null) {
                this.enemyView.addAction(Actions.sequence(Actions.delay(1.0f), Actions.moveTo(ScaleUtils.toPixelsInt(360.0f), this.enemyView.J0(), 0.3f)));
            }
        } else {
            EventBus.getDefault().post(new HeroSelectEvent(event.data));
            this.actor.addAction(Actions.sequence(Actions.delay(0.5f)));
        }
    }

    @Subscribe
    public void onMessageEvent(FightKilledPacket event) {
        // Starts the hero's defeat animation, then marks the arena finished.
        this.heroView.playDefeat(false);
        AppState.connection.getSession().getLogic().getArenaState().setFinished(true);
    }

    @Subscribe
    public void onMessageEvent(FightLeavePacket event) {
        EventBus.getDefault().post(new PanelHideEvent());
        GameAssets.pages.backToScreen("LOCATION");
    }

    @Subscribe
    public void onMessageEvent(FightResultPacket result) {
        // Returns to the LOCATION page before showing results, so backToScreen cannot remove the
        // dialog.
        EventBus.getDefault().post(new PanelHideEvent());
        GameAssets.pages.backToScreen("LOCATION");
        GameAssets.pages.show(new ResultsDialog(result));
    }

    /**
     * actor only hosts the timed actions and must belong to a stage for them to run.
     */
    public BattleAnimator(Actor actor) {
        this.actor = actor;
        EventBusLogger.register2(this);
    }
}
