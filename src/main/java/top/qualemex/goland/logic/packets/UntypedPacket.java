/*
 * Base for packets with no PacketType; its constructor passes null to BasePacket.
 */
package top.qualemex.goland.logic.packets;

public abstract class UntypedPacket extends BasePacket {
    protected UntypedPacket() {
        super(null);
    }
}
