/*
 * Immutable event that holds one item id as a long, read through getItemId.
 */
package events;

/**
 * An item was used; an id of 0 names no item. PotGridPanel locks its pots on it.
 */
public class ItemUsedEvent {
    final long itemId;

    public ItemUsedEvent(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }
}
