/*
 * Immutable event carrying one visibility flag, fixed at construction and read through isVisible.
 */
package events;

public class PanelVisibilityEvent {
    final boolean visible;

    public PanelVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
