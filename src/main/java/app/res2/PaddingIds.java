/*
 * Holds one static int constant, CONTENT_PADDING, in an abstract class with no other members.
 */
package app.res2;

public abstract class PaddingIds {
    static public final int CONTENT_PADDING = 2131165258;
}
