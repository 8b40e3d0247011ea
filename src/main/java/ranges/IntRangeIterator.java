/*
 * Walks a progression from first to last by step and yields each value through nextInt. last must
 * be reachable from first in whole steps, because the walk ends only when a value equals end.
 */
package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean hasNextValue;
    private int nextValue;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean notEmpty = true;
        // The range is empty when a positive step starts above last, or when any other step starts
        // below it; nextValue then holds last, so the first nextInt throws.
        if (this.step > 0 ? first > last : first < last) {
            notEmpty = false;
        }
        this.hasNextValue = notEmpty;
        this.nextValue = this.hasNextValue ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // end is checked before step is added, so end + step is never computed and a range ending
        // at Integer.MAX_VALUE does not overflow. Example: first 1, last 5, step 2 yields 1, 3, 5.
        if (value == this.end) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }
}
