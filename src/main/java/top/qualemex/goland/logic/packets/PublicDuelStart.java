/*
 * Packet with no fields; its only content is the DUELS_START_PUBLIC type.
 */
package top.qualemex.goland.logic.packets;

public class PublicDuelStart extends BasePacket {
    public PublicDuelStart() {
        super(PacketType.DUELS_START_PUBLIC);
    }
}
