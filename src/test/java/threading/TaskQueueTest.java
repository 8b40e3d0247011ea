/*
 * Fills a TaskQueue with two plain callbacks and two listener entries bound to a
 * MainThreadExecutor, then drains it with a task. The plain callbacks run at once in the order
 * they were added. The listener entries run only when the main Looper runs, with the task and then
 * its result. A second drain adds nothing.
 */
package threading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    @Test
    public void drainsInOrderAndListenersRunOnTheMainLooper() {
        List<Object> calls = new ArrayList<>();
        Task task = new Task() {
            @Override
            public Object getResult() {
                return "result";
            }
        };
        MainThreadExecutor main = new MainThreadExecutor();
        TaskQueue queue = new TaskQueue();
        queue.enqueue(t -> calls.add("first"));
        queue.enqueue(new CompletionListenerEntry(main, t -> calls.add(t)));
        queue.enqueue(new ResultListenerEntry(main, calls::add));
        queue.enqueue(t -> calls.add("last"));
        queue.drain(task);
        // The listener entries are handed to the main executor, so only the plain callbacks have
        // run at this point.
        assertEquals(Arrays.asList("first", "last"), calls);

        shadowOf(Looper.getMainLooper()).idle();
        // Idling the Looper runs the listeners in the order they were added: the completion
        // listener gets the task, and the result listener gets getResult's value.
        assertEquals(Arrays.asList("first", "last", task, "result"), calls);
        queue.drain(task);
        // The first drain emptied the queue, so the second one calls nothing.
        assertEquals(4, calls.size());
    }
}
