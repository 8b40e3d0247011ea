package events;

/**
 * Posted by LocationShow after the location is switched.
 */
public class LocationShownEvent {
}
