/*
 * Wraps a SequenceSource so that its iterator can be taken at most once, across all threads. The
 * first iterator() call swaps the stored source for null and delegates to it. Any later call finds
 * null and throws.
 */
package app.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands out the wrapped source's iterator once; every later call throws IllegalStateException.
 */
final class ConstrainedSequence implements SequenceSource {
    private final AtomicReference source;

    ConstrainedSequence(SequenceSource source) {
        this.source = new AtomicReference(source);
    }

    @Override
    public Iterator iterator() {
        // The source is taken out atomically, so two threads cannot both get it.
        SequenceSource sequence = (SequenceSource) source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
