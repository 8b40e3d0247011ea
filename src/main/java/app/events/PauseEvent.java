package app.events;

/**
 * Stops the LOCATION page from rebuilding on RefreshEvent until the next Unlock.
 */
public class PauseEvent {
}
