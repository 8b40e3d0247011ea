package app.sequence;

/**
 * Base of SequenceConversionsKt; it declares nothing itself.
 */
abstract class SequencesKt___SequencesJvmKt {
}
