package events;

/**
 * Posted by ItemStorage when its item list changes.
 */
public class ItemsChangedEvent {
}
