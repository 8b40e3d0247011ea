package events;

/**
 * Posted when the item storage or a panel's item view changes; item panels rebuild on it.
 */
public class CacheUpdatedEvent {
}
