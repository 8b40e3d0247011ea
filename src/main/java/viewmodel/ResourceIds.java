/*
 * Holds one integer id, DRAWABLE_ID, as a compile-time constant.
 */
package viewmodel;

public abstract class ResourceIds {
    public static final int DRAWABLE_ID = 2131165261;
}
