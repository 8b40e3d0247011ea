package threading;

/**
 * A finished piece of work, handed to the callbacks queued for it.
 */
public abstract class Task {

    /**
     * The value the work produced.
     */
    public abstract Object getResult();
}
