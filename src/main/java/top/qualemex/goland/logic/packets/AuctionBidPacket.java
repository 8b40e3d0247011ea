package top.qualemex.goland.logic.packets;

public class AuctionBidPacket extends BasePacket {
    @s0.c_2("money")
    public int money;

    @s0.c_2("state")
    public int state;

    /**
     * Both values must be given; there is no no-argument constructor.
     */
    public AuctionBidPacket(int money, int state) {
        super(PacketType.AUCTION_BID);
        this.money = money;
        this.state = state;
    }
}
