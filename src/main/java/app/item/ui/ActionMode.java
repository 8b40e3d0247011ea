/*
 * Modes an item view can be opened in; the shown panels pass STORAGE.
 */
package app.item.ui;

public enum ActionMode {
    NONE,
    BUY,
    SELL,
    STORAGE,
    FIGHT,
    REPAIR,
}
