package app.sequence;

/**
 * Base of SequenceConversionsKt; it declares nothing itself. Inside this package the name
 * Iterable means this class, not java.lang.Iterable.
 */
abstract class Iterable {
}
