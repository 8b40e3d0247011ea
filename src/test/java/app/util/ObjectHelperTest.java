/*
 * Checks ObjectHelper's null-aware equality and its string builder. A null field prints as null,
 * and a null field name throws NullPointerException.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectHelperTest {

    @Test
    public void equalAndToStringHelper() {
        assertTrue(ObjectHelper.equal(null, null));
        assertFalse(ObjectHelper.equal("a", null));
        // The output is the simple class name, then the added pairs in order inside braces,
        // separated by ", ".
        assertEquals("ObjectHelperTest{x=1, y=null}",
                ObjectHelper.toStringHelper(this).add("x", 1).add("y", null).toString());
    }

    @Test(expected = NullPointerException.class)
    public void toStringHelperRejectsANullName() {
        ObjectHelper.toStringHelper(this).add(null, 1);
    }
}
