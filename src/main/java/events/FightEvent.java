package events;

/**
 * A fight starts: the battle panels are shown.
 */
public class FightEvent {
}
