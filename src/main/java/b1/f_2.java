package b1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

abstract class f_2 {
    public static d_2 a(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // mask 2 discards the lock argument, so the k_2 locks on itself
        return new k_2(initializer, null, 2, null);
    }
}
