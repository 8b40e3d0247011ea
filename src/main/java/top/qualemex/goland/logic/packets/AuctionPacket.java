/*
 * Holds the AUCTION state read from JSON: an on/off flag, a type, a state, a time, the list of
 * hero bids with the current leader, the user's own bid and an array of bid values. It answers
 * true from isEmptyParam where the base class answers false, as FightJoinEnablePacket also does.
 */
package top.qualemex.goland.logic.packets;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AuctionPacket extends BasePacket {
    @SerializedName(value = "enable")
    public boolean enable;
    @SerializedName(value = "typeId")
    public int typeId;
    @SerializedName(value = "state")
    public int state;
    @SerializedName(value = "time")
    public long time;
    @SerializedName(value = "heroBids")
    public List<HeroBid> heroBids;
    @SerializedName(value = "leader")
    public HeroBid leader;
    @SerializedName(value = "userBid")
    public int userBid;
    @SerializedName(value = "bids")
    public int[] bids;

    public AuctionPacket() {
        super(PacketType.AUCTION);
    }

    @Override
    public boolean isEmptyParam() {
        return true;
    }
}
