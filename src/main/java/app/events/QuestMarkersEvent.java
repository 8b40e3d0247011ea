package app.events;

/**
 * Posted together with CompassUpdateEvent when the quest markers change.
 */
public class QuestMarkersEvent {
}
