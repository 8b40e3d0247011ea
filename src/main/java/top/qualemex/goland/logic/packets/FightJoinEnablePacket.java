/*
 * Carries one "enable" flag as FIGHT_JOIN_ENABLE and, like AuctionPacket, answers true from
 * isEmptyParam.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightJoinEnablePacket extends BasePacket {
    @SerializedName(value = "enable")
    public boolean enable;

    public FightJoinEnablePacket() {
        super(PacketType.FIGHT_JOIN_ENABLE);
    }

    @Override
    public boolean isEmptyParam() {
        return true;
    }
}
