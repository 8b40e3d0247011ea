package viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of {@link CreationExtras} that allows individual elements to be put in.
 *
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * Adds an individual element to these {@link CreationExtras}.
     * <p>
     * If a value is already stored under the same key, the old value is replaced.
     */
    public final void set(CreationExtras.Key key, Object t) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, t);
    }

    public MutableCreationExtras() {
        // Passes mask 1 so that the three-argument constructor replaces the null argument with the
        // empty extras.
        this(null, 1, null);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getMap().putAll(initialExtras.getMap());
    }

    // Bit 0 of the mask selects the empty extras instead of the given ones
    public MutableCreationExtras(CreationExtras initialExtras, int mask, DefaultConstructorMarker marker) {
        // With bit 0 clear, a null initialExtras fails the not-null check in the one-argument
        // constructor.
        this((mask & 1) != 0 ? CreationExtras.Empty.INSTANCE : initialExtras);
    }
}
