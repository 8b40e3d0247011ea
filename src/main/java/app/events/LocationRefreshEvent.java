package app.events;

/**
 * Posted by GameFlow when a location is selected with a LocationNotify.
 */
public class LocationRefreshEvent {
}
