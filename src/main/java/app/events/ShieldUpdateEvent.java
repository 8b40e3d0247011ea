package app.events;

/**
 * Posted by BattleAnimator while a fight round is active: the hero's shield, the fight controls and the pots are refreshed.
 */
public class ShieldUpdateEvent {
}
