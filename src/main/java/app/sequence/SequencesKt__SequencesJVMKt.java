package app.sequence;

/**
 * Base of SequencesKt; it declares nothing itself.
 */
abstract class SequencesKt__SequencesJVMKt {
}
