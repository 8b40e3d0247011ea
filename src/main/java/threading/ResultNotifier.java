/*
 * Passes the whole Task, not just its result, to the onComplete of a CompletionListenerEntry's
 * listener under that entry's lock, and does nothing if the listener is null at that point.
 */
package threading;

final class ResultNotifier implements Runnable {
    final CompletionListenerEntry target;
    final Task result;

    ResultNotifier(CompletionListenerEntry target, Task result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (CompletionListenerEntry.lockOf(this.target)) {
            if (CompletionListenerEntry.listenerOf(this.target) != null) {
                CompletionListenerEntry.listenerOf(this.target).onComplete(this.result);
            }
        }
    }
}
