/*
 * Pairs a user id with an assignType as a CLAN_ASSIGN packet; the empty constructor leaves both at
 * zero for filling in, the other sets them for sending.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanAssignPacket extends BasePacket {
    @SerializedName(value = "userId")
    public long userId;
    @SerializedName(value = "assignType")
    public int assignType;

    public ClanAssignPacket() {
        super(PacketType.CLAN_ASSIGN);
    }

    public ClanAssignPacket(long userId, int assignType) {
        super(PacketType.CLAN_ASSIGN);
        this.userId = userId;
        this.assignType = assignType;
    }
}
