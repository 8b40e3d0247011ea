package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {

    private static SparseArray<Priority> a = new SparseArray<Priority>();
    private static HashMap<Priority, Integer> b = new HashMap<Priority, Integer>();

    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);
        // the reverse array is built from the forward map, so a new Priority needs only one put
        // above to map both ways
        for (Priority priority : b.keySet() ) {
            a.append(b.get(priority), priority);
        }
    }

    /**
     * throws for any Priority missing from the map, null included
     */
    public static int a(Priority priority){
        Integer value = b.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    /**
     * only 0, 1 and 2 resolve; every other int throws
     */
    public static Priority b(int v){
        final Priority priority = a.get(v);
        if ( priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + v);
        }
        return priority;
    }

}
