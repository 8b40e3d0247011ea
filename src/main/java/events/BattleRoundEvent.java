/*
 * Immutable event that wraps one FightEffects round in a public final field for subscribers.
 */
package events;

import top.qualemex.goland.logic.packets.FightEffects;

/**
 * One fight round's effects, posted by BattleAnimator for each FightEffects packet.
 */
public class BattleRoundEvent {
    public final FightEffects round;

    public BattleRoundEvent(FightEffects round) {
        this.round = round;
    }
}
