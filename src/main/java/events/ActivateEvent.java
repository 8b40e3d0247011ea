/*
 * Immutable event carrying one int that is set at construction.
 */
package events;

/**
 * Posted by ChatRoomScreen when it is activated.
 */
public class ActivateEvent {
    final int value;

    public ActivateEvent(int value) {
        this.value = value;
    }
}
