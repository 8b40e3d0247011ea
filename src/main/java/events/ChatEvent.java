/*
 * Immutable event that pairs an offset with a resize flag, both read through getters;
 * ChatRoomScreen posts (0, true) when it tears down.
 */
package events;

/**
 * Moves the screen managers up by offset; with resize they also shrink by it.
 */
public class ChatEvent {
    final int offset;
    final boolean resize;

    public ChatEvent(int offset, boolean resize) {
        this.offset = offset;
        this.resize = resize;
    }

    public int getOffset() {
        return offset;
    }

    public boolean shouldResize() {
        return resize;
    }
}
