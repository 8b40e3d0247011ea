package b1;

/**
 * marks a lazy value that is not computed yet; compared by identity with a
 */
final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
