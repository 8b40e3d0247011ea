/*
 * Works like CompletionListenerEntry but for listeners that take only the result. onComplete
 * submits a ResultDeliverer to the executor, and the deliverer reaches the listener and the lock
 * through the static accessors.
 */
package threading;

import java.util.concurrent.Executor;

/**
 * A queued callback that passes only the task's result on to its listener on the given executor;
 * ResultDeliverer makes the call under this entry's lock.
 */
final class ResultListenerEntry implements TaskCallback {
    private final Executor executor;
    private final Object lock = new Object();
    private final Listener listener;

    ResultListenerEntry(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        // Returns without waiting; the executor decides when and on which thread the listener
        // runs.
        executor.execute(new ResultDeliverer(this, task));
    }

    /**
     * Gives ResultDeliverer the monitor that guards the listener call for this entry.
     */
    static Object lockOf(ResultListenerEntry entry) {
        return entry.lock;
    }

    static Listener listenerOf(ResultListenerEntry entry) {
        return entry.listener;
    }

    /**
     * Receives the result of a completed task.
     */
    interface Listener {
        void onResult(Object result);
    }
}
