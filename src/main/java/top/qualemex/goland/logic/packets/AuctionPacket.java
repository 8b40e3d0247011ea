package top.qualemex.goland.logic.packets;

import java.util.List;
import s0.c_2;

public class AuctionPacket extends BasePacket {
    @c_2(value = "enable")
    public boolean enable;
    @c_2(value = "typeId")
    public int typeId;
    @c_2(value = "state")
    public int state;
    @c_2(value = "time")
    public long time;
    /**
     * heroBids and leader use HeroBid; bids is a plain int array.
     */
    @c_2(value = "heroBids")
    public List<HeroBid> heroBids;
    @c_2(value = "leader")
    public HeroBid leader;
    @c_2(value = "userBid")
    public int userBid;
    @c_2(value = "bids")
    public int[] bids;

    public AuctionPacket() {
        super(PacketType.AUCTION);
    }

    /**
     * Returns true even though the packet declares many fields.
     */
    @Override
    public boolean isEmptyParam() {
        return true;
    }
}
