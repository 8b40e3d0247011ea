/*
 * Packet carrying a gold amount for the clan purse, typed CLAN_PURSE_PAY (id 148).
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanPursePay extends BasePacket{
    @SerializedName("gold")
    public int gold;

    public ClanPursePay(int gold){
        super(PacketType.CLAN_PURSE_PAY);
        this.gold = gold;
    }
}
