/*
 * Exercises the Kotlin standard-library classes kept in these packages. Lazy must retry its
 * initialiser after it throws and then cache the result. Pair must compare by value, and the
 * helper that adds a suppressed exception must ignore the exception's own cause. IntRange and
 * IntRangeIterator must step and compare as expected, and class mapping must give the primitive
 * and boxed forms of int. Each test builds its own objects; nothing is shared between them.
 */
package b1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ranges.IntRange;
import ranges.IntRangeIterator;
import reflection.JvmClassMappingKt;

/**
 * The copies of Kotlin's standard library: b1, m1, ranges, reflection. Under Robolectric: Kotlin's
 * addSuppressed and Random read android.os.Build when it is on the class path, and outside
 * Robolectric that fails and breaks Build for later tests in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class KotlinCopiesTest {

    @Test
    public void lazyRunsItsInitializerOnceAndRetriesAfterAFailure() {
        int[] calls = {0};
        Lazy lazy = LazyKt.lazy(() -> {
            // Throws on the first call only, so the first getValue fails and the next one
            // succeeds.
            if (++calls[0] == 1) {
                throw new IllegalStateException("first");
            }
            return "value";
        });
        // Before any successful initialisation, toString reports that the value is not yet set
        // instead of running the initialiser.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        try {
            lazy.getValue();
        } catch (IllegalStateException expected) {
        }
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.getValue());
        // Two calls in total: the failed first one and one successful one. The third getValue read
        // the cached value.
        assertEquals(2, calls[0]);
    }

    @Test
    public void pairResultAndSuppressed() {
        assertEquals(new Pair("a", null), new Pair("a", null));
        assertFalse(new Pair("a", 1).equals(new Pair("a", 2)));
        Exception cause = new Exception();
        Exception suppressed = new Exception();
        assertTrue(Result.b(ResultKt.createFailure(cause)));
        assertTrue(Result.c("ok"));
        ExceptionsKt.addSuppressed(cause, suppressed);
        // Adding an exception as suppressed to itself is ignored. Only the other exception ends up
        // in the list.
        ExceptionsKt.addSuppressed(cause, cause);
        assertEquals(Arrays.asList(suppressed), Arrays.asList(cause.getSuppressed()));
    }

    @Test
    public void rangesAndClassMapping() {
        List<Integer> seen = new ArrayList<>();
        for (int i : new IntRange(2, 4)) {
            seen.add(i);
        }
        assertEquals(Arrays.asList(2, 3, 4), seen);
        // Both ranges are empty (start above end), and empty ranges compare equal whatever their
        // bounds.
        assertEquals(new IntRange(5, 2), new IntRange(1, 0));
        // A step of 2 from 1 to 5 gives 1, 3 and 5, and then hasNext is false.
        IntRangeIterator odd = new IntRangeIterator(1, 5, 2);
        assertEquals(1, odd.nextInt());
        assertEquals(3, odd.nextInt());
        assertEquals(5, odd.nextInt());
        assertFalse(odd.hasNext());

        assertSame(int.class, JvmClassMappingKt.java(Reflection.getOrCreateKotlinClass(int.class)));
        // java() gives the primitive int.class, while javaObjectType gives the boxed
        // Integer.class, for the same class object.
        assertSame(Integer.class, JvmClassMappingKt.javaObjectType(Reflection.getOrCreateKotlinClass(int.class)));
        // getImpl returns the current thread's ThreadLocalRandom and does not create a new
        // generator.
        assertSame(ThreadLocalRandom.current(), new m1.PlatformThreadLocalRandom().getImpl());
    }
}
