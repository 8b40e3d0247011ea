/*
 * Packet with no fields, identified only by the type CLAN_ROBBERY_START.
 */
package top.qualemex.goland.logic.packets;

public class ClanRobberyStart extends BasePacket {

    public ClanRobberyStart() {
        super(PacketType.CLAN_ROBBERY_START);
    }
}
