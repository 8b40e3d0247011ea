/*
 * Rejects a null initializer, then wraps it in a SynchronizedLazyImpl, so each lazy value made
 * through LazyKt is computed under a lock.
 */
package b1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

abstract class LazyKt__LazyJVMKt {
    public static Lazy lazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // mask 2 discards the lock argument, so the SynchronizedLazyImpl locks on itself
        return new SynchronizedLazyImpl(initializer, null, 2, null);
    }
}
