/*
 * Holds the given list reference as is and returns that same list from items, with no copy.
 */
package app.data;

import java.util.List;

/**
 * The ItemsPayload that ItemsPayload.of builds: it holds the list it was given.
 */
final class ItemsPayloadImpl extends ItemsPayload {
    private final List items;

    ItemsPayloadImpl(List items) {
        this.items = items;
    }

    @Override
    public List items() {
        return items;
    }
}
