/*
 * A callback with one method, shared by the listener entries that run on an executor.
 */
package threading;

/**
 * Told when a task is complete. TaskQueue calls these in the order they were queued.
 */
interface TaskCallback {
    void onComplete(Task task);
}
