/*
 * Immutable holder of two heights and an animation flag. The two-argument constructor delegates
 * with animate false, so a change is unanimated unless the three-argument form asks for it; the
 * getters return the fields unchanged.
 */
package app.events;

/**
 * Posted by a page of InGameScreen to set its layout: the top height, the road height, and whether
 * the change is animated.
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

    public int getRoadHeight() {
        return roadHeight;
    }

    public int getTopHeight() {
        return topHeight;
    }

    public boolean isAnimated() {
        return animate;
    }
}
