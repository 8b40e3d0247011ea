/*
 * An inclusive integer range with step 1, built on Kotlin's IntProgression; it is empty when its
 * first value exceeds its last. All empty ranges compare equal and share the hash code -1, so
 * equals and hashCode agree, while non-empty ranges match on first and last.
 */
package ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // Example: (5,2) and (1,0) are both empty, so they are equal; (1,3) and (1,4) differ on
        // last.
        if (!isEmpty() || !((IntRange) other).isEmpty()) {
            int first = getFirst();
            IntRange intRange = (IntRange) other;
            if (first != intRange.getFirst() || getLast() != intRange.getLast()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 hashes to 2*31 + 5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
