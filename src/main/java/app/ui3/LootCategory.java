/*
 * Four loot categories, with NONE first at ordinal 0.
 */
package app.ui3;

public enum LootCategory {
    NONE,

    STORAGE,
    POTS,
    MISC;
}
