package top.qualemex.goland.logic.storage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The list keeps the order and the set answers contains. add does not check for duplicates.
 */
public class LongOrderedSet {

    List<Long> ids = new ArrayList<>();
    Set<Long> idSet = new HashSet<>();

    public void add(long id) {
        idSet.add(id);
        ids.add(id);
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
            ids.add(value);
            idSet.add(value);
        }
    }
}
