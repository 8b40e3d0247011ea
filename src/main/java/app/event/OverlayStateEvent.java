/*
 * Carries one flag, shown, fixed at construction, with no getter.
 */
package app.event;

/**
 * Posted by ResultsDialog when it is shown.
 */
public class OverlayStateEvent {
    final boolean shown;

    public OverlayStateEvent(boolean shown) {
        this.shown = shown;
    }
}
