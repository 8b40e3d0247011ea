/*
 * Outgoing auction bid that carries an amount of money and a state code, which Gson writes under
 * the keys money and state.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class AuctionBidPacket extends BasePacket {
    @SerializedName("money")
    public int money;

    @SerializedName("state")
    public int state;

    public AuctionBidPacket(int money, int state) {
        super(PacketType.AUCTION_BID);
        this.money = money;
        this.state = state;
    }
}
