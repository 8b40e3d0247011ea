/*
 * Public entry point for lazy values; it passes the initializer unchanged to the JVM-specific
 * factory.
 */
package b1;

import kotlin.jvm.functions.Function0;

public abstract class LazyKt extends LazyKt__LazyKt {
    /**
     * the returned Lazy caches the first successfully computed value
     */
    public static Lazy lazy(Function0 initializer) {
        return LazyKt__LazyJVMKt.lazy(initializer);
    }
}
