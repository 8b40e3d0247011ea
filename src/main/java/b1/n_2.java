package b1;

public final class n_2 {
    /**
     * single shared instance; the private constructor allows no others
     */
    public static final n_2 a = new n_2();

    private n_2() {
    }

    public String toString() {
        return "kotlin.Unit";
    }
}
