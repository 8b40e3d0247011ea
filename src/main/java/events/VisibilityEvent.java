/*
 * Immutable event carrying one visibility flag, read through isVisible.
 */
package events;

public class VisibilityEvent {
    final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
