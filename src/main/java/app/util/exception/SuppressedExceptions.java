/*
 * Reaches Throwable.addSuppressed and Throwable.getSuppressed through reflection and also supplies
 * a Kotlin Random. The nested holder looks both methods up once, in its static initializer.
 * addSuppressed calls through the cached handle and does nothing when the lookup found none. Any
 * failure in that call is rethrown unchecked through sneakyThrow.
 */
package app.util.exception;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class SuppressedExceptions {

    /** Reflective handles to {@code Throwable.addSuppressed(Throwable)} and {@code Throwable.getSuppressed()}, null when missing. */
    private final static class ThrowableMethods {
        public static final ThrowableMethods instance;
        public static final Method getSuppressedMethod;
        public static final Method addSuppressedMethod;

        static {
            instance = new ThrowableMethods();
            Method addSuppressed = null;
            // getMethods returns only public methods, inherited ones included, and both loops
            // below scan this one array.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            int count = throwableMethods.length;

            Method it;
            int index;
            boolean matches;
            for (index = 0; index < count; ++index) {
                it = throwableMethods[index];
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(
                            parameterTypes,
                            "it.parameterTypes"
                    );
                    // singleOrNull yields the only element of a one-element array and null
                    // otherwise. A parameter list of [Throwable] matches, while [] or [Throwable,
                    // Throwable] does not.
                    if (Intrinsics.areEqual(
                            ArraysKt.singleOrNull(parameterTypes),
                            Throwable.class
                    )) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }

                // break keeps the first match. If nothing matches, the field stays null.
                if (matches) {
                    addSuppressed = it;
                    break;
                }
            }

            addSuppressedMethod = addSuppressed;
            Method getSuppressed = null;

            // getSuppressed is matched by name alone, with no check on its parameters.
            for (index = 0; index < count; ++index) {
                it = throwableMethods[index];
                if (Intrinsics.areEqual(it.getName(),
                        "getSuppressed")) {
                    getSuppressed = it;
                    break;
                }
            }

            getSuppressedMethod = getSuppressed;
        }
    }

    public void addSuppressed(Throwable cause,
                              Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = ThrowableMethods.addSuppressedMethod;
            // With no handle found, the call is a silent no-op and exception is not attached.
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // A failed null check, or the wrapper that invoke puts around an exception thrown by
            // addSuppressed itself, is rethrown as it is without being declared.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Returns a new instance on each call.
     */
    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown passes through unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }
}
