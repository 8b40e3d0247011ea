/*
 * Buffers TaskCallback objects and later runs them all with one Task result. The deque is created
 * on the first enqueue, and drain returns early if nothing was ever enqueued or another drain is
 * already running.
 */
package threading;

import java.util.ArrayDeque;
import java.util.Queue;

final class TaskQueue {
    private Queue queue;
    private boolean draining;

    private final Object lock = new Object();

    public final void enqueue(TaskCallback future) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            queue.add(future);
        }
    }

    public final void drain(Task result) {
        synchronized (lock) {
            if (queue == null) return;
            if (draining) return;

            draining = true;
        }
        while (true) {
            TaskCallback future;
            synchronized (lock) {
                if ((future = (TaskCallback) queue.poll()) == null) {
                    draining = false;
                    return;
                }
            }
            // Callbacks run outside the lock, so a callback may enqueue more, and this same loop
            // then runs them with this result.
            future.onComplete(result);
        }
    }
}
