package app.events;

/**
 * Posted when the quest compass entries of the current room change, or a location is selected.
 */
public class CompassUpdateEvent {
}
