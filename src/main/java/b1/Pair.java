/*
 * Immutable holder of two values with value equality. equals compares both parts with null-aware
 * equality, hashCode combines them as first * 31 + second, and toString prints them in
 * parentheses.
 */
package b1;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {
    /**
     * First value; it may be null.
     */
    private final Object d;
    /**
     * Second value; it may be null.
     */
    private final Object e;

    public Pair(Object d, Object e) {
        this.d = d;
        this.e = e;
    }

    /**
     * component1() and getFirst() both return the first value; component2() and getSecond() both
     * return the second
     */
    public final Object component1() {
        return this.d;
    }

    public final Object component2() {
        return this.e;
    }

    public final Object getFirst() {
        return this.d;
    }

    public final Object getSecond() {
        return this.e;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        // Intrinsics.areEqual treats two nulls as equal, so Pair(null, x) equals another
        // Pair(null, x).
        if (!Intrinsics.areEqual(this.d, pair.d)) {
            return false;
        }
        return Intrinsics.areEqual(this.e, pair.e);
    }

    /**
     * null parts hash as 0; e.g. first hash 2 and second hash 5 give 2 * 31 + 5 = 67
     */
    public int hashCode() {
        int secondHash = 0;
        Object first = this.d;
        int result = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.e;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return result + secondHash;
    }

    public String toString() {
        // Null parts print as the text null, e.g. Pair(1, null) prints as (1, null).
        return "(" + this.d + ", " + this.e + ')';
    }
}
