package app.events;

/**
 * A fight is over: the main screen goes back to its panels outside a fight.
 */
public class PanelHideEvent {
}
