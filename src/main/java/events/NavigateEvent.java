/*
 * Immutable event carrying one int, fixed at construction; it has no getter.
 */
package events;

/**
 * Posted by StatsScreen's onBack.
 */
public class NavigateEvent {
    final int value;

    public NavigateEvent(int value) {
        this.value = value;
    }
}
