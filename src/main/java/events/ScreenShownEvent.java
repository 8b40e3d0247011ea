/*
 * Immutable event carrying one boolean fixed at construction; no getter exposes it.
 */
package events;

/**
 * Posted by TournamentScreen when it is activated.
 */
public class ScreenShownEvent {
    final boolean shown;

    public ScreenShownEvent(boolean shown) {
        this.shown = shown;
    }
}
