/*
 * Delivers a task's result to the listener of a ResultListenerEntry while holding that entry's
 * lock; if the listener is null when run takes the lock, nothing is called.
 */
package threading;

final class ResultDeliverer implements Runnable {
    final ResultListenerEntry target;
    final Task result;

    ResultDeliverer(ResultListenerEntry target, Task result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (ResultListenerEntry.lockOf(this.target)) {
            if (ResultListenerEntry.listenerOf(this.target) != null) {
                ResultListenerEntry.listenerOf(this.target).onResult(this.result.getResult());
            }
        }
    }
}
