package b1;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 implements Serializable {
    private final Object d;
    private final Object e;

    public h_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }

    /**
     * a() and c() both return the first value; b() and d() both return the second
     */
    public final Object a() {
        return this.d;
    }

    public final Object b() {
        return this.e;
    }

    public final Object c() {
        return this.d;
    }

    public final Object d() {
        return this.e;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof h_2)) {
            return false;
        }
        h_2 pair = (h_2) other;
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
        return "(" + this.d + ", " + this.e + ')';
    }
}
