package app.prompt;

/**
 * Posted as true when a ConfirmScreen opens and as false when it is disposed while no fight is
 * active.
 */
public class Flag {
    boolean value;
    public Flag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
