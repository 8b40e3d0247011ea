/*
 * Wraps an iterator over 1, 2, 3 in a sequence, reads it once with toList, then expects a second
 * iterator() call to throw IllegalStateException.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class SequencesKtTest {

    @Test(expected = IllegalStateException.class)
    public void iteratorSequenceIsWalkedOnlyOnce() {
        SequenceSource sequence = SequencesKt.asSequence(Arrays.asList(1, 2, 3).iterator());
        // constrainOnce must return the same object, the sequence over an iterator being
        // single-use already.
        assertSame(sequence, SequencesKt.constrainOnce(sequence));
        assertEquals(Arrays.asList(1, 2, 3), SequenceConversionsKt.toList(sequence));
        sequence.iterator();
    }
}
