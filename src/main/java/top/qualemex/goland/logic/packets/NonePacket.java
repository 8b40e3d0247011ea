/*
 * An empty packet whose type is PacketType.NONE.
 */
package top.qualemex.goland.logic.packets;

public class NonePacket extends BasePacket {
    public NonePacket() {
        super(PacketType.NONE);
    }
}
