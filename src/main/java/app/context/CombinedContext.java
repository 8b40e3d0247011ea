/*
 * Immutable chain of context elements. Each node pairs its newest element with a left part holding
 * everything older, and the loops treat a left that is not a CombinedContext as a single element.
 * Lookup walks from newest to oldest, so a newer entry shadows an older one; fold runs oldest to
 * newest; and minusKey rebuilds only the nodes in front of the removed element. Equality ignores
 * order, comparing element counts and membership, and hashCode sums element hashes to match.
 */
package app.context;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedContext implements CoroutineContext, Serializable {

    private final CoroutineContext.Element element;
    private final CoroutineContext left;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.left = left;
        this.element = element;
    }

    private final boolean containsElement(CoroutineContext.Element candidate) {
        return Intrinsics.areEqual(this.get(candidate.getKey()), candidate);
    }

    /**
     * Walks other from its newest element leftward and returns false at the first element this
     * context does not hold under the same key; when the chain ends, it checks the final
     * non-combined left as an element.
     */
    private final boolean containsAll(CombinedContext other) {
        boolean result;
        while (true) {
            if (this.containsElement(other.element)) {
                CoroutineContext next = other.left;
                boolean isCombined = next instanceof CombinedContext;
                other = null;
                if (isCombined) {
                    other = (CombinedContext) next;
                }
                if (other != null) {
                    continue;
                }

                result = this.containsElement((CoroutineContext.Element) next);
                break;
            }

            result = false;
            break;
        }

        return result;
    }

    // A combined context always holds at least two elements.
    private final int size() {
        CombinedContext current = this;

        int count;
        CoroutineContext next;
        // Each node past the first adds one; e.g. three chained nodes ending in a plain element
        // count 2, 3, 4, giving 4 elements.
        for (count = 2; true; count++) {
            next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                current = null;
            }

            if (current == null) {
                break;
            }
        }

        return count;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this != other) {
            sameElements:
            {
                if (other instanceof CombinedContext) {
                    CombinedContext otherContext = (CombinedContext) other;
                    // Equal counts, plus every element of this being found in other, mean both
                    // hold the same elements, whatever order they were added in.
                    if (otherContext.size() == this.size() && otherContext.containsAll(this)) {
                        break sameElements;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Left folds first, so the operation sees the oldest element first; e.g. a context built
        // from A then B prints [A, B].
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CombinedContext current = this;

        while (true) {
            CoroutineContext.Element found = current.element.get(key);
            if (found != null) {
                return found;
            }

            CoroutineContext next = current.left;
            boolean isCombined = next instanceof CombinedContext;
            Object combined = null;
            if (isCombined) {
                combined = (CombinedContext) next;
            }

            if (combined == null) {
                return next.get(key);
            }

            current = (CombinedContext) combined;
        }
    }

    @Override
    public int hashCode() {
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // If the newest element matches, dropping it leaves left. Otherwise an unchanged left
        // returns this without allocating, and an emptied left leaves the element on its own
        // rather than a node wrapping EmptyContext.
        if (this.element.get(key) != null) {
            return this.left;
        } else {
            CoroutineContext remaining = this.left.minusKey(key);
            if (remaining == this.left) {
                return this;
            } else if (remaining == EmptyContext.INSTANCE) {
                return this.element;
            } else {
                return new CombinedContext(remaining, this.element);
            }
        }
    }

    public String toString() {
        String joined = (String) this.fold("", ToStringAccumulator.INSTANCE);
        return "[" + joined + "]";
    }
}
