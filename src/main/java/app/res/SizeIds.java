/*
 * Holds three integer size resource IDs as constants.
 */
package app.res;

public abstract class SizeIds {
    public static final int SIZE_SMALL = 0x7f07002b;

    public static final int SIZE_MEDIUM = 0x7f070038;

    public static final int SIZE_LARGE = 0x7f07004e;
}
