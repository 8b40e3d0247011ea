/*
 * Every lookup scans offsets 0 to size - 1 with Objects.equals, so get, put and remove take time
 * proportional to size. put overwrites in place or appends, removeAt closes the gap with
 * arraycopy, and ensureCapacity grows with Arrays.copyOf; size counts entries while array.length
 * counts slots, two per entry.
 */
package app.collect;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map kept in one array with keys and values interleaved: the entry at offset i has its key at
 * array[i * 2] and its value at array[i * 2 + 1]. Entries stay in the order they were first put;
 * keys are matched with equals, null included. ArrayMap adds the java.util.Map views.
 */
public class SimpleArrayMap {
    /**
     * The shared empty array is never written: with size 0 and length 0 the first put grows to a
     * new array before storing.
     */
    Object[] array = ArrayHelper.EMPTY_OBJECTS;
    /**
     * Slots from size * 2 upward are left null by put, removeAt, clear and the padding of
     * Arrays.copyOf.
     */
    int size;

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Returns the offset of the entry with this key, or -1 when there is none.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the offset of the first entry holding this value, or -1 when there is none.
     */
    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[(i << 1) + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        // A missing key and a key mapped to null both give null; containsKey tells them apart.
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    /**
     * Makes room for at least the given number of entries without growing again.
     */
    public void ensureCapacity(int minimumCapacity) {
        // Takes an entry count and compares it doubled with the slot count; the array never
        // shrinks.
        if (array.length < minimumCapacity << 1) {
            array = Arrays.copyOf(array, minimumCapacity << 1);
        }
    }

    /**
     * Replaces the value of an existing key, returning the old one; otherwise appends the entry and
     * returns null.
     */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        // Grows by half, and to at least 4 entries.
        if (size << 1 == array.length) {
            ensureCapacity(Math.max(4, size + (size >> 1)));
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    /**
     * The offset is not checked against size, so callers pass only offsets of existing entries.
     */
    public Object setValueAt(int index, Object value) {
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    /**
     * Removes the entry at this offset and returns its value; later entries move down by one.
     */
    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        // Example: removing offset 1 of 3 copies slots 4-5 onto 2-3, and the next lines null slots
        // 4-5.
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        // Only used slots are nulled and the array keeps its length, so capacity survives a clear.
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }
}
