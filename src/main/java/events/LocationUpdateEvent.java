/*
 * Immutable event with one public flag. The no-argument constructor passes false, so rebuilding is
 * forced only when true is given.
 */
package events;

/**
 * The current location's content changed; InGameScreen refreshes the road. a forces the road to be
 * rebuilt even when the location is the same.
 */
public class LocationUpdateEvent {
    public final boolean a;

    public LocationUpdateEvent() {
        this(false);
    }

    public LocationUpdateEvent(boolean a) {
        this.a = a;
    }
}
