package events;

/**
 * Posted when an item's lock is toggled.
 */
public class InventoryChangedEvent {
}
