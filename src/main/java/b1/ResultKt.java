/*
 * Builds the failure form of a result by boxing a non-null throwable in Result.Failure; success
 * values need no such step.
 */
package b1;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultKt {
    /**
     * wraps the exception so Result.isFailure() reports the result as a failure
     */
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }
}
