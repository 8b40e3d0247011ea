/*
 * Adapts the JDK's per-thread ThreadLocalRandom to Kotlin's platform random abstraction. Every
 * random call made through this class draws from the calling thread's own generator, and a null
 * from current() fails the Kotlin null check.
 */
package m1;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class PlatformThreadLocalRandom extends AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        // Returns the calling thread's own generator, so threads never contend on one shared
        // instance.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
