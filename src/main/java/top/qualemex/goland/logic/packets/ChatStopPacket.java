/*
 * Has no fields of its own; the CHAT_STOP type is its whole content.
 */
package top.qualemex.goland.logic.packets;

public class ChatStopPacket extends BasePacket {

    public ChatStopPacket() {
        super(PacketType.CHAT_STOP);
    }
}
