package b1;

/**
 * a value computed on first use and kept afterwards; k_2 is the locked implementation
 */
public interface d_2 {
    Object getValue();
}
