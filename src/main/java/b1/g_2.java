package b1;

/**
 * base of the lazy facade e_2; it declares nothing itself
 */
public abstract class g_2 {
}
