/*
 * Maps three transport Priority values to the ints 0, 1 and 2 and back, filling a HashMap and a
 * SparseArray inverse of it once at class load.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {

    private static SparseArray<Priority> PRIORITY_MAP = new SparseArray<Priority>();
    private static HashMap<Priority, Integer> PRIORITY_INT_MAP = new HashMap<Priority, Integer>();

    static {
        PRIORITY_INT_MAP.put(Priority.DEFAULT, 0);
        PRIORITY_INT_MAP.put(Priority.VERY_LOW, 1);
        PRIORITY_INT_MAP.put(Priority.HIGHEST, 2);
        for (Priority priority : PRIORITY_INT_MAP.keySet() ) {
            // Key order from the HashMap is not fixed, but SparseArray.append still places
            // out-of-order keys correctly.
            PRIORITY_MAP.append(PRIORITY_INT_MAP.get(priority), priority);
        }
    }

    public static int toInt(Priority priority){
        Integer value = PRIORITY_INT_MAP.get(priority);
        // Any priority not put in the map, null included, ends here.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    public static Priority valueOf(int v){
        final Priority priority = PRIORITY_MAP.get(v);
        // Every int other than 0, 1 or 2 is rejected.
        if ( priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + v);
        }
        return priority;
    }

}
