/*
 * Checks that PriorityMapping turns every Priority into an int and back, that HIGHEST maps to 2,
 * and that an int with no Priority makes valueOf throw.
 */
package app.priority;

import static org.junit.Assert.assertEquals;

import com.google.android.datatransport.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {

    @Test(expected = IllegalArgumentException.class)
    public void mapsEachPriorityBothWays() {
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.valueOf(PriorityMapping.toInt(priority)));
        }
        assertEquals(2, PriorityMapping.toInt(Priority.HIGHEST));
        // 3 has no Priority, so valueOf must throw IllegalArgumentException; a failed assertEquals
        // above throws AssertionError instead and still fails the test.
        PriorityMapping.valueOf(3);
    }
}
