/*
 * Carries one boolean, value, fixed at construction, with no getter.
 */
package app.events;

/**
 * Posted by the LOCATION page when it is activated.
 */
public class ToggleEvent {
    final boolean value;

    public ToggleEvent(boolean value) {
        this.value = value;
    }
}
