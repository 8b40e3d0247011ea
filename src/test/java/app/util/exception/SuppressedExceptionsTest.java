/*
 * Adds three suppressed exceptions to one cause, each through a different helper. The cause must
 * list them in the order they were added, which shows all three helpers reach the same list. Also
 * checks that the JDK 8 platform implementation hands out the m1 ThreadLocalRandom-backed
 * generator.
 */
package app.util.exception;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.handler.SuppressingHandler;
import app.screen.JDK8PlatformImplementations;
import support.Throwables;

/**
 * Under Robolectric: Kotlin's addSuppressed and Random read android.os.Build when it is on the
 * class path, and outside Robolectric that fails and breaks Build for later tests in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SuppressedExceptionsTest {

    @Test
    public void eachHelperAttachesTheSuppressedThrowableToTheCause() {
        Exception cause = new Exception();
        Exception first = new Exception();
        Exception second = new Exception();
        Exception third = new Exception();
        new SuppressedExceptions().addSuppressed(cause, first);
        new SuppressingHandler().addSuppressed(cause, second);
        Throwables.addSuppressed(cause, third);
        // The array order proves each helper appended rather than replaced.
        assertArrayEquals(new Throwable[]{first, second, third}, cause.getSuppressed());

        assertTrue(new JDK8PlatformImplementations().defaultPlatformRandom() instanceof m1.PlatformThreadLocalRandom);
    }
}
