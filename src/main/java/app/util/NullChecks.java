/*
 * Holds a static null check that returns its argument, so a caller can check and assign in one
 * expression.
 */
package app.util;

/**
 * Argument checks used by ObjectHelper.
 */
public abstract class NullChecks {

    /**
     * Returns reference unchanged; a null reference throws NullPointerException.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
