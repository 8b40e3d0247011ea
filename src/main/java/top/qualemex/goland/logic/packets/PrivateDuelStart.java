/*
 * Packet with no fields; its only content is the DUELS_START_PRIVATE type.
 */
package top.qualemex.goland.logic.packets;

public class PrivateDuelStart extends BasePacket {
    public PrivateDuelStart() {
        super(PacketType.DUELS_START_PRIVATE);
    }
}
