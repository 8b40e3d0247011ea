/*
 * Thread-safe lazy value. The first getValue runs the initializer under a lock and publishes the
 * result in a volatile field, and later reads skip the lock. The sentinel
 * UNINITIALIZED_VALUE.INSTANCE separates "not computed" from a computed null, and isInitialized
 * and toString check that field without starting the computation.
 */
package b1;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class SynchronizedLazyImpl implements Lazy, Serializable {
    /**
     * The initializer is kept until the first successful computation, then set to null.
     */
    private Function0 d;
    /**
     * Monitor for initialization: a lock passed in by the caller, or this instance when none is
     * given.
     */
    private final Object lock;
    /**
     * volatile so the unlocked read in getValue sees a value written under the lock
     */
    private volatile Object e;

    public SynchronizedLazyImpl(Function0 initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.d = initializer;
        // UNINITIALIZED_VALUE.INSTANCE marks "not computed yet", so null is a valid computed value
        this.e = UNINITIALIZED_VALUE.INSTANCE;
        // with no lock given, the instance itself is the monitor
        this.lock = lock == null ? this : lock;
    }

    /**
     * Bit 2 of mask makes the constructor ignore the lock argument, e.g. mask 2 with any lock
     * object makes the instance lock on itself.
     */
    public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    public Object getValue() {
        // Fast path: a value already stored is returned without taking the lock.
        Object current = this.e;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        // double-checked: the initializer runs once, under the lock
        synchronized (this.lock) {
            // Read again under the lock, because another thread may have finished initializing
            // between the first check and entering the monitor.
            Object value = this.e;
            if (value != uninitialized) {
                return value;
            }
            Function0 initializer = this.d;
            Intrinsics.checkNotNull(initializer);
            Object computed = initializer.invoke();
            this.e = computed;
            // dropped only after success; if the initializer throws, e stays unset and the next
            // call runs it again
            this.d = null;
            return computed;
        }
    }

    public boolean isInitialized() {
        return this.e != UNINITIALIZED_VALUE.INSTANCE;
    }

    public String toString() {
        if (isInitialized()) {
            // never runs the initializer; an unset value prints fixed text
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
