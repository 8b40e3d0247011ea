/*
 * Declares the single accessor that every lazily computed value exposes.
 */
package b1;

/**
 * a value computed on first use and kept afterwards; SynchronizedLazyImpl is the locked implementation
 */
public interface Lazy {
    Object getValue();
}
