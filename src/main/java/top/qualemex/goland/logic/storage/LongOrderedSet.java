package top.qualemex.goland.logic.storage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The list keeps the order and the set answers contains. An id already held is not added again.
 */
public class LongOrderedSet {

    List<Long> ids = new ArrayList<>();
    Set<Long> idSet = new HashSet<>();

    public void add(long id) {
        if (idSet.add(id)) {
            ids.add(id);
        }
    }

    public boolean contains(long id) {
        return idSet.contains(id);
    }

    public List<Long> getIds() {
        return ids;
    }

    public void remove(long id) {
        idSet.remove(id);
        // Only the first equal list entry is removed.
        ids.remove(Long.valueOf(id));
    }

    public void setAll(long[] values) {
        ids.clear();
        idSet.clear();
        for (long value : values) {
            if (idSet.add(value)) {
                ids.add(value);
            }
        }
    }
}
