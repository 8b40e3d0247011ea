/*
 * Subclasses bind the abstract accessors to their storage, and every view then works only in
 * offsets 0 to getSize() - 1. One OffsetIterator class serves all three views, its index choosing
 * keys, values or LiveEntry objects, and its remove steps back one offset because removeAt shifts
 * later entries down. The views support reading, contains, remove and clear; add is left to
 * AbstractSet and AbstractCollection, which reject it.
 */
package app.collect;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Entry, key and value views over an array-backed map, which supplies them through the abstract
 * methods below. The views read the map on every call, so they show later puts and removes, and
 * removing through a view or its iterator removes from the map.
 */
abstract class MapCollections {

    protected abstract void clearMap();

    /**
     * Returns the key (index 0) or the value (index 1) of the entry at offset.
     */
    protected abstract Object getEntry(int offset, int index);

    protected abstract Map getMap();

    protected abstract int getSize();

    protected abstract int indexOfKey(Object key);

    protected abstract int indexOfValue(Object value);

    protected abstract void putEntry(Object key, Object value);

    protected abstract void removeAt(int offset);

    protected abstract Object setValueAt(int offset, Object newValue);

    /**
     * Removes every key in collection from map; true if the map's size changed.
     */
    public static boolean removeKeys(Map map, Collection collection) {
        // Compares sizes instead of checking each remove, so absent or repeated keys change
        // nothing; example: a map of 3 and collection {a, a, z} with only a present ends at size 2
        // and returns true.
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    public Set getEntrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // Index -1 makes the iterator return LiveEntry objects; the inherited contains and
                // remove walk these entries and compare them with equals, so removing an entry
                // through the set removes it from the map.
                return new OffsetIterator(-1);
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public void clear() {
                clearMap();
            }
        };
    }

    public Set getKeySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new OffsetIterator(0);
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public boolean contains(Object key) {
                return indexOfKey(key) >= 0;
            }

            @Override
            public boolean remove(Object key) {
                int offset = indexOfKey(key);
                // An absent key returns false without touching the map.
                if (offset < 0) {
                    return false;
                }
                removeAt(offset);
                return true;
            }

            @Override
            public void clear() {
                clearMap();
            }
        };
    }

    public Collection getValues() {
        // No remove override here: the inherited remove walks the iterator and removes only the
        // first entry whose value is equal.
        return new AbstractCollection() {
            @Override
            public Iterator iterator() {
                return new OffsetIterator(1);
            }

            @Override
            public int size() {
                return getSize();
            }

            @Override
            public boolean contains(Object value) {
                return indexOfValue(value) >= 0;
            }

            @Override
            public void clear() {
                clearMap();
            }
        };
    }

    /**
     * Walks the entries by offset, yielding keys (0), values (1) or entries (-1).
     */
    private final class OffsetIterator implements Iterator {
        private final int index;
        /**
         * Offset of the entry the next call to next will return.
         */
        private int offset;
        /**
         * Set by next and cleared by remove, so remove is allowed once per next and never before
         * the first.
         */
        private boolean canRemove;

        OffsetIterator(int index) {
            this.index = index;
        }

        @Override
        public boolean hasNext() {
            // No modification count is kept; hasNext only compares against the current size.
            return offset < getSize();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Example: with index 1 and offset 2 this is getEntry(2, 1), the third value.
            Object next = index < 0 ? new LiveEntry(offset) : getEntry(offset, index);
            offset++;
            canRemove = true;
            return next;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // The entries after the removed one move down, so the next one is at the same offset.
            offset--;
            // Example: after next returned offset 2, offset is 3; it drops to 2, the entry there
            // is removed, and the following next returns what was at offset 3.
            removeAt(offset);
            canRemove = false;
        }
    }

    /**
     * The entry at one offset; setValue writes through to the map.
     */
    private final class LiveEntry implements Map.Entry {
        /**
         * Fixed at creation, so the getters read whichever entry is at that offset when they are
         * called.
         */
        private final int offset;

        LiveEntry(int offset) {
            this.offset = offset;
        }

        @Override
        public Object getKey() {
            return getEntry(offset, 0);
        }

        @Override
        public Object getValue() {
            return getEntry(offset, 1);
        }

        @Override
        public Object setValue(Object value) {
            return setValueAt(offset, value);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Map.Entry
                    && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                    && Objects.equals(getValue(), ((Map.Entry) other).getValue());
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, null giving 0, so equal entries from other Map
            // implementations hash alike.
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }
    }
}
