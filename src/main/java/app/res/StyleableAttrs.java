/*
 * Two attribute ID arrays with matching index constants; the partial array leaves out the full
 * array's middle entry.
 */
package app.res;

public abstract class StyleableAttrs {

    // Indices into ATTRS_FULL
    public static final int FULL_NAME_INDEX = 0;
    public static final int FULL_ID_INDEX = 1;
    public static final int FULL_TAG_INDEX = 2;
    // Indices into ATTRS_PARTIAL
    public static final int PARTIAL_NAME_INDEX = 0;
    public static final int PARTIAL_TAG_INDEX = 1;

    public static final int[] ATTRS_FULL = {
            0x01010003, 0x010100d0, 0x010100d1
    };

    /**
     * Tag sits at index 1 here but at index 2 in ATTRS_FULL.
     */
    public static final int[] ATTRS_PARTIAL = {
            0x01010003, 0x010100d1
    };
}
