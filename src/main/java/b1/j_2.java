package b1;

import kotlin.jvm.internal.Intrinsics;

public abstract class j_2 {
    /**
     * wraps the exception so i_2.b() reports the result as a failure
     */
    public static final Object a(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new i_2.b_2(exception);
    }
}
