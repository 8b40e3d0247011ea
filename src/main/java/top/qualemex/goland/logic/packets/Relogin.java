/*
 * Packet with no fields; its only content is the RELOGIN type.
 */
package top.qualemex.goland.logic.packets;

public class Relogin extends BasePacket {
    public Relogin() {
        super(PacketType.RELOGIN);
    }
}
