// Stand-in for Play Core's Task (not on Maven Central), already finished with its result.
package i0;

public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** addOnSuccessListener: the task is already finished, so the listener gets the result now. */
    public Task b(c_2 listener) {
        listener.a(result);
        return this;
    }
}
