package top.qualemex.goland.logic.packets;

import java.util.List;

/**
 * List of clan fights plus a robbery flag.
 */
public class ClanFightsPacket extends BasePacket {
    @s0.c_2("list")
    public List<FightInfo> clanFights;

    @s0.c_2("robbery")
    public boolean robbery;

    public ClanFightsPacket() { super(PacketType.CLAN_FIGHTS); }
}
