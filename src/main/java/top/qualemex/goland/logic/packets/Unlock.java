/*
 * Fieldless packet whose only content is the UNLOCK type.
 */
package top.qualemex.goland.logic.packets;

public class Unlock extends BasePacket {

    public Unlock() {
        super(PacketType.UNLOCK);
    }
}
