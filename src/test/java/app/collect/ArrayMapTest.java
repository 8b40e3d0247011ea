/*
 * Exercises ArrayMap as a raw Map: ten entries k0..k9 mapped to 0..9 are put, then updated,
 * removed and edited through the entry, value and key views, and the entries left are compared
 * with a HashMap built by hand.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class ArrayMapTest {

    @Test
    public void putGetRemoveAndLiveViews() {
        ArrayMap map = new ArrayMap();
        for (int i = 0; i < 10; i++) {
            map.put("k" + i, i);
        }
        // put on a key already present returns its previous value, 0 for k0.
        assertEquals(0, map.put("k0", 100));
        assertEquals(100, map.get("k0"));
        assertEquals(5, map.remove("k5"));
        assertNull(map.get("k5"));
        assertEquals(9, map.get("k9"));

        // The views write through to the map.
        ((Map.Entry) map.entrySet().iterator().next()).setValue(7);
        assertEquals(7, map.get("k0"));
        Iterator values = map.values().iterator();
        values.next();
        values.remove();
        assertFalse(map.containsKey("k0"));
        assertTrue(map.keySet().remove("k1"));
        // removeKeys reports true because k2 was present, though "none" was not.
        assertTrue(map.removeKeys(Arrays.asList("k2", "none")));

        Map expected = new HashMap();
        // Gone are k0 through the values iterator, k1 through keySet, k2 through removeKeys and k5
        // through remove.
        for (int i : new int[]{3, 4, 6, 7, 8, 9}) {
            expected.put("k" + i, i);
        }
        assertEquals(expected, new HashMap(map));
        ArrayMap copy = new ArrayMap();
        copy.putAll(map);
        assertEquals(expected, new HashMap(copy));
        map.clear();
        assertTrue(map.keySet().isEmpty());
    }
}
