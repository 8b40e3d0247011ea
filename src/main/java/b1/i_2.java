package b1;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * a result is held as a plain Object: a b_2 wrapper means failure, any other value means success
 */
public abstract class i_2 implements Serializable {
    public static final a_2 d = new a_2(null);

    public static final class b_2 implements Serializable {
        public final Throwable d;

        public b_2(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.d = exception;
        }

        public boolean equals(Object other) {
            return (other instanceof b_2) && Intrinsics.areEqual(this.d, ((b_2) other).d);
        }

        public int hashCode() {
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
     * null and every non-b_2 value count as success
     */
    public static final boolean c(Object obj) {
        return !(obj instanceof b_2);
    }

    public static final boolean b(Object obj) {
        return obj instanceof b_2;
    }
}
