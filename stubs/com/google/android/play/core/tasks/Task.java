// Stand-in for Play Core's Task (not on Maven Central), already finished with its result.
package com.google.android.play.core.tasks;

public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** The task is already finished, so the listener gets the result now. */
    public Task addOnSuccessListener(OnSuccessListener listener) {
        // Play Core calls the listener later, once the task succeeds, and never on failure; here
        // it runs before this method returns.
        listener.onSuccess(result);
        return this;
    }
}
