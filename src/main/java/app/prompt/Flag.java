package app.prompt;

/**
 * Posted as true when a ConfirmScreen opens and as false when it is disposed with f0().h() false.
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
