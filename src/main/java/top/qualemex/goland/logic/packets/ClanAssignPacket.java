package top.qualemex.goland.logic.packets;

import s0.c_2;

public class ClanAssignPacket extends BasePacket {
    @c_2(value = "userId")
    public long userId;
    @c_2(value = "assignType")
    public int assignType;

    public ClanAssignPacket() {
        super(PacketType.CLAN_ASSIGN);
    }

    /**
     * Outgoing form. The values assignType can take are not defined here.
     */
    public ClanAssignPacket(long userId, int assignType) {
        super(PacketType.CLAN_ASSIGN);
        this.userId = userId;
        this.assignType = assignType;
    }
}
