/*
 * Wraps a plain Iterator as a SequenceSource. constrainOnce adds the ConstrainedSequence wrapper
 * only when the sequence is not one already.
 */
package app.sequence;

import java.util.Iterator;

abstract class SequencesKt extends SequencesKt__SequencesJVMKt {
    /**
     * The anonymous source returns the same iterator object on every call, so every traversal
     * shares one position.
     */
    public static SequenceSource asSequence(Iterator iterator) {
        return constrainOnce(new SequenceSource() {
            @Override
            public Iterator iterator() {
                return iterator;
            }
        });
    }

    public static final SequenceSource constrainOnce(SequenceSource sequence) {
        // A sequence that is already a ConstrainedSequence is returned unchanged, so wrapping
        // twice never nests.
        return sequence instanceof ConstrainedSequence ? sequence : new ConstrainedSequence(sequence);
    }
}
