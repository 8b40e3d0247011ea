package app.collect;

/**
 * Maps int keys to objects, kept in two parallel arrays.
 * Removed entries are marked with {@code TOMBSTONE} and squeezed out
 * lazily by {@code compact()} before the next indexed access.
 */
public class SparseMap implements Cloneable {
    /**
     * Private and compared by identity, so no value stored from outside can ever match it.
     */
    private static final Object TOMBSTONE = new Object();
    private int keys[];
    private Object values[];
    private int size;
    /**
     * True while tombstones may sit inside [0, size). Every indexed read and size() compacts
     * first.
     */
    private boolean garbage = false;

    /**
     * Creates a new SparseMap with room for 10 mappings.
     */
    public SparseMap() {
        this(10);
    }

    /**
     * Creates a new SparseMap with room for the given number of mappings.
     * With a capacity of 0 the shared empty arrays are used.
     */
    public SparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = ArrayHelper.EMPTY_INTS;
            values = ArrayHelper.EMPTY_OBJECTS;
        } else {
            // The arrays use ArrayHelper.idealSize's result, not the requested count.
            initialCapacity = ArrayHelper.idealSize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * Shifts live entries left and keeps their order. Example: values [a, T, b, T, c] with size 5
     * become [a, b, c] with size 3. Value slots that are moved from are nulled.
     */
    private void compact() {
        int n = size;
        int[] keysA = keys;
        Object[] valuesA = values;

        int i = 0;
        for (int j = 0; j < n; j++) {
            Object val = valuesA[j];
            if (val != TOMBSTONE) {
                if (j != i) {
                    keysA[i] = keysA[j];
                    valuesA[i] = val;
                    valuesA[j] = null;
                }
                i++;
            }
        }
        garbage = false;
        size = i;
    }

    /**
     * Removes all mappings from this SparseMap.
     */
    public void clear() {
        // Only values are cleared. Keys stay behind but lie beyond size.
        int n = size;
        Object[] valuesA = values;

        for (int i = 0; i < n; i++) {
            valuesA[i] = null;
        }

        size = 0;
        garbage = false;
    }

    /**
     * Creates a copy of this SparseMap.  The new map will
     * contain the same mappings.
     */
    @Override
    public SparseMap clone() {
        try {
            // Both arrays are copied, but the values in them are shared. garbage is copied too, so
            // pending tombstones carry over and each map compacts on its own.
            SparseMap clone = (SparseMap) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Returns the key from the <code>index</code>th mapping that this
     * SparseMap stores.
     */
    public int keyAt(int key) {
        // The argument is a position from 0 to size()-1, not a key.
        if (garbage) compact();

        return keys[key];
    }

    /**
     * Returns the number of key-value mappings that this SparseMap
     * currently stores.
     */
    public int size() {
        if (this.garbage) compact();

        return this.size;
    }

    /**
     * Returns the value from the <code>index</code>th mapping that this
     * SparseMap stores.
     */
    public Object valueAt(int index) {
        if (this.garbage) compact();

        return this.values[index];
    }

    /**
     * Provides a representation of the mappings in this SparseMap in the
     * form: <code>{1=one, 2=two, 3=three}</code>.
     */
    @Override
    public String toString() {
        // size() compacts first, so the loop below can read the size field directly.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that holds itself prints a placeholder. Appending it would call this toString
            // again without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
