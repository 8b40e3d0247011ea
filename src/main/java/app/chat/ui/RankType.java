/*
 * The kinds of ranking RankingList can request; CLANS uses its own request packet.
 */
package app.chat.ui;

public enum RankType {
    ONLINE,
    TOP,
    CLANS,
    GLORY
}
