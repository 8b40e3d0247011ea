/*
 * Represents a success-or-failure outcome without a wrapper for success. Failure boxes the
 * throwable, and the static checks c and b tell the two cases apart by testing for that box.
 * ResultKt.createFailure builds the failure form.
 */
package b1;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * a result is held as a plain Object: a Failure wrapper means failure, any other value means success
 */
public abstract class Result implements Serializable {
    /**
     * Shared instance of a_2, which declares no state or methods of its own.
     */
    public static final a_2 d = new a_2(null);

    public static final class Failure implements Serializable {
        public final Throwable d;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.d = exception;
        }

        public boolean equals(Object other) {
            // Two failures are equal when their throwables are equal, and a Failure never equals a
            // plain success value.
            return (other instanceof Failure) && Intrinsics.areEqual(this.d, ((Failure) other).d);
        }

        public int hashCode() {
            // d is non-null because the constructor checks it.
            return this.d.hashCode();
        }

        public String toString() {
            return "Failure(" + this.d + ')';
        }
    }

    public static final class a_2 {
        private a_2() {
        }

        public a_2(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * returns its argument unchanged
     */
    public static Object a(Object obj) {
        return obj;
    }

    /**
     * null and every non-Failure value count as success
     */
    public static final boolean c(Object obj) {
        return !(obj instanceof Failure);
    }

    /**
     * Exact complement of c for every input, so null gives false.
     */
    public static final boolean b(Object obj) {
        return obj instanceof Failure;
    }
}
