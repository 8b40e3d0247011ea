/*
 * Provides one sentinel object; the private constructor keeps INSTANCE the only instance.
 */
package b1;

/**
 * marks a lazy value that is not computed yet; compared by identity with INSTANCE
 */
final class UNINITIALIZED_VALUE {
    public static final UNINITIALIZED_VALUE INSTANCE = new UNINITIALIZED_VALUE();

    private UNINITIALIZED_VALUE() {
    }
}
