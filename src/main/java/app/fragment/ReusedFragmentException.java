/*
 * Exception for a fragment reused under an earlier ID; it keeps that ID and names both in the
 * message.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReusedFragmentException extends FragmentException {
    private final String previousId;

    public ReusedFragmentException(Fragment fragment, String previousFragmentId) {
        // Both arguments are put into the message text before any of the null checks run.
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(previousFragmentId, "previousFragmentId");
        this.previousId = previousFragmentId;
    }
}
