/*
 * Field-less packet of type DUELS_CANCEL_RESPONSE.
 */
package top.qualemex.goland.logic.packets;

public class DuelsCancelResponsePacket extends BasePacket {
    public DuelsCancelResponsePacket() { super(PacketType.DUELS_CANCEL_RESPONSE); }
}
