package top.qualemex.goland.logic.packets;

/**
 * Reply carrying a clan id and an error string.
 */
public class ClanCreateResultPacket extends BasePacket {
    @s0.c_2("clanId")
    public int clanId;

    @s0.c_2("error")
    public String error;

    public ClanCreateResultPacket() { super(PacketType.CLAN_CREATE_RESULT); }
}
