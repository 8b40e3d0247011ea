/*
 * Adapts a TaskCallback so it runs on a chosen executor. onComplete wraps the task in a
 * ResultNotifier and submits it. The static accessors let that notifier reach this entry's private
 * lock and listener.
 */
package threading;

import java.util.concurrent.Executor;

/**
 * A queued callback that passes the completed task on to its listener on the given executor (for
 * example MainThreadExecutor); ResultNotifier makes the call under this entry's lock.
 */
final class CompletionListenerEntry implements TaskCallback {
    private final Executor executor;
    /**
     * A monitor for each entry; it is private, so only lockOf hands it out.
     */
    private final Object lock = new Object();
    private final TaskCallback listener;

    CompletionListenerEntry(Executor executor, TaskCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        // Returns at once; when the listener runs depends on the executor.
        executor.execute(new ResultNotifier(this, task));
    }

    static Object lockOf(CompletionListenerEntry entry) {
        return entry.lock;
    }

    static TaskCallback listenerOf(CompletionListenerEntry entry) {
        return entry.listener;
    }
}
