package app.events;

/**
 * Posted by a page of InGameScreen to set its layout: b is the top height, a the road height, c
 * animates the change.
 */
public class StateEvent {
    final int topHeight;
    final int roadHeight;
    final boolean animate;

    public StateEvent(int topHeight, int roadHeight) {
        this(topHeight, roadHeight, false);
    }

    public StateEvent(int topHeight, int roadHeight, boolean animate) {
        this.topHeight = topHeight;
        this.roadHeight = roadHeight;
        this.animate = animate;
    }

    public int a() {
        return roadHeight;
    }

    public int b() {
        return topHeight;
    }

    public boolean c() {
        return animate;
    }
}
