/*
 * Names which social panel is open; NONE means none is.
 */
package app.ui3;

public enum SocialTab {
    NONE,
    CONTACTS,
    ONLINE,
    CLAN
}
