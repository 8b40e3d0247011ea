/*
 * Field-less request of type CLAN_FIGHTS_REQUEST; only its type is sent.
 */
package top.qualemex.goland.logic.packets;

public class ClanFightsRequestPacket extends BasePacket {
    public ClanFightsRequestPacket() { super(PacketType.CLAN_FIGHTS_REQUEST); }
}
