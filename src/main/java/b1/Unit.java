/*
 * A value that carries no data; toString always returns the fixed text kotlin.Unit.
 */
package b1;

public final class Unit {
    /**
     * single shared instance; the private constructor allows no others
     */
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    public String toString() {
        return "kotlin.Unit";
    }
}
