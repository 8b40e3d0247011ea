/*
 * Checks how context elements combine, under Robolectric. Two elements under different keys are
 * joined with plus and looked up, then one is replaced by a newer element under the same key, and
 * the elements are removed key by key. A further test shows that EmptyContext comes back as the
 * same instance after Java serialization.
 */
package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs under Robolectric, so CI shows the Android host starts on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CombinedContextTest {

    /**
     * A minimal element whose toString is its name, so a combined context's string shows the order
     * of its elements.
     */
    static final class Named extends AbstractContextElement {
        final String name;

        Named(CoroutineContext.Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Two separate anonymous instances, so the two elements sit under different keys.
     */
    private final CoroutineContext.Key keyA = new CoroutineContext.Key() { };
    private final CoroutineContext.Key keyB = new CoroutineContext.Key() { };

    @Test
    public void combinesFoldsReplacesAndRemovesByKey() {
        Named a = new Named(keyA, "A");
        Named b = new Named(keyB, "B");
        CoroutineContext both = a.plus(b);

        assertEquals("[A, B]", both.toString());
        assertSame(a, both.get(keyA));
        assertSame(b, both.get(keyB));

        Named newerA = new Named(keyA, "A2");
        // An element whose key is already present drops the old one and goes last, as the expected
        // string [B, A2] shows.
        CoroutineContext replaced = CoroutineContext.ContextHelper.combine(both, newerA);
        assertSame(newerA, replaced.get(keyA));
        assertEquals("[B, A2]", replaced.toString());

        // Removing one of two keys gives back the remaining element itself, and removing both
        // gives the shared empty instance.
        assertSame(b, both.minusKey(keyA));
        assertSame(EmptyContext.INSTANCE, both.minusKey(keyA).minusKey(keyB));
        assertNull(both.minusKey(keyB).get(keyB));
        // Equality does not depend on the order of plus.
        assertEquals(a.plus(b), b.plus(a));
    }

    @Test
    public void aDeserializedEmptyContextIsTheEmptyContext() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(EmptyContext.INSTANCE);
        }
        // assertSame needs readObject to return the singleton rather than a new object.
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertSame(EmptyContext.INSTANCE, copy);
    }
}
