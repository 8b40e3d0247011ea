/*
 * A non-instantiable holder of two shared zero-length arrays and the idealSize rule.
 */
package app.collect;

/**
 * Shared empty arrays and the array sizing rule SparseMap uses.
 */
final class ArrayHelper {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayHelper() {
    }

    /**
     * Rounds a count of 4-byte slots up so that the slots plus a 12-byte array header fill a power
     * of two bytes. Example: 10 becomes 13, as 13 * 4 + 12 = 64.
     */
    static int idealSize(int need) {
        // The smallest size tried, 16 bytes, fits one slot, so a need of 0 or 1 gives 1.
        for (int i = 4; i < 32; i++) {
            if (need * 4 <= (1 << i) - 12) {
                return ((1 << i) - 12) / 4;
            }
        }
        return need;
    }
}
