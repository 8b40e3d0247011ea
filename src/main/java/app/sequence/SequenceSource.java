/*
 * Declares the single iterator() method that every element source here provides.
 */
package app.sequence;

import java.util.Iterator;

/**
 * A source of elements, walked through the iterator it returns.
 */
public interface SequenceSource {
    Iterator iterator();
}
