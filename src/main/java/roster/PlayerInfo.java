/*
 * Holds a payment type, name, rank and tag, with getters for all but tag. RosterManager fills the
 * name with a roster id, the rank with its level and the tag with its name.
 */
package roster;

import top.qualemex.goland.logic.packets.PaymentType;

public class PlayerInfo {
    PaymentType profile;
    String playerName;
    int rank;
    String tag;

    public PlayerInfo(PaymentType profile, String playerName, int rank, String tag) {
        this.profile = profile;
        this.playerName = playerName;
        this.rank = rank;
        this.tag = tag;
    }

    public int getRank() {
        return this.rank;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public PaymentType getProfile() {
        return this.profile;
    }
}
