/*
 * Names the tab that each ClanMenuButton posts and compares in TabEvent.
 */
package app.chat.ui;

public enum ClanTab {
    CLAN_LIST, CLAN_PURSE, CLAN_TOTEM, CLAN_LANDS, CLAN_CREATE, MESSAGES, FRIENDS, ONLINE, FRIENDS_SETTINGS, TOP,
    CLAN_FIGHTS,
    CLANS, GLORY
}
