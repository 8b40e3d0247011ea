/*
 * Robbery-cancel packet holding a plain int state.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanRobberyCancel extends BasePacket {

    @SerializedName("state")
    public int state;

    public ClanRobberyCancel() {
        super(PacketType.CLAN_ROBBERY_CANCEL);
    }

    public enum CancelReason {
        NO_OPPONENTS(1),
        OPPONENT_FLED(2);

        /**
         * Numeric code of each reason: NO_OPPONENTS is 1 and OPPONENT_FLED is 2.
         */
        public int id;

        CancelReason(int id) {
            this.id = id;
        }
    }


}
