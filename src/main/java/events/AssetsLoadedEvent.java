package events;

/**
 * Posted by LocationScreen once the second asset package has finished loading.
 */
public class AssetsLoadedEvent {
}
