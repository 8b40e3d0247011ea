/*
 * Field-less request of type DUELS_CANCEL_REQUEST.
 */
package top.qualemex.goland.logic.packets;

public class DuelsCancelRequestPacket extends BasePacket {
    public DuelsCancelRequestPacket() { super(PacketType.DUELS_CANCEL_REQUEST); }
}
