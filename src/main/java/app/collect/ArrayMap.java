/*
 * Binds every MapCollections callback to this map's own array, size and methods, so entrySet,
 * keySet and values all come from one shared MapCollections and act on the live entries. The
 * remaining Map methods, such as get, put, remove and containsKey, are inherited from
 * SimpleArrayMap.
 */
package app.collect;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Exposes SimpleArrayMap as a java.util.Map. The MapCollections helper supplies the entry, key and value
 * views.
 */
public class ArrayMap extends SimpleArrayMap implements Map {
    /**
     * Null until a view is first requested.
     */
    MapCollections collections;

    /**
     * Created on first use and reused afterwards. Its views read the live backing array, so they
     * reflect later puts and removes.
     */
    private MapCollections getCollections() {
        if (collections == null) {
            collections = new MapCollections() {

                @Override
                protected void clearMap() {
                    ArrayMap.this.clear();
                }

                // Example: the entry at offset 3 has its key at array[6] and its value at
                // array[7].
                @Override
                protected Object getEntry(int offset, int index) {
                    // keys and values are stored interleaved in one array
                    return ArrayMap.this.array[(offset << 1) + index];
                }

                @Override
                protected Map getMap() {
                    return ArrayMap.this;
                }

                @Override
                protected int getSize() {
                    // Read on every call, so a view's size follows puts and removes made after the
                    // view was created.
                    return ArrayMap.this.size;
                }

                @Override
                protected int indexOfKey(Object key) {
                    return ArrayMap.this.indexOfKey(key);
                }

                @Override
                protected int indexOfValue(Object value) {
                    return ArrayMap.this.indexOfValue(value);
                }

                @Override
                protected void putEntry(Object key, Object value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                protected void removeAt(int offset) {
                    // removeAt shifts later entries down by one, which the view iterators rely on
                    // when removing.
                    ArrayMap.this.removeAt(offset);
                }

                @Override
                protected Object setValueAt(int offset, Object newValue) {
                    return ArrayMap.this.setValueAt(offset, newValue);
                }
            };
        }
        return collections;
    }

    @Override
    public Set entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public Set keySet() {
        return getCollections().getKeySet();
    }

    /**
     * Returns true when at least one key in collection was present.
     */
    public boolean removeKeys(Collection collection) {
        return MapCollections.removeKeys(this, collection);
    }

    @Override
    public void putAll(Map map) {
        // Grows once for the worst case where every key is new. Duplicate keys simply overwrite
        // through put, leaving spare capacity.
        ensureCapacity(size + map.size());
        Set<Entry> entries = map.entrySet();
        // Each entry goes through put, so a key already present keeps its offset and only takes
        // the new value.
        for (Entry entry : entries) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection values() {
        return getCollections().getValues();
    }

}
