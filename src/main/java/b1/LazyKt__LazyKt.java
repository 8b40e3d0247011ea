package b1;

/**
 * base of the lazy facade LazyKt; it declares nothing itself
 */
public abstract class LazyKt__LazyKt {
}
