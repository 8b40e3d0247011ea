/*
 * Has no fields; the MSGBOX_CLOSE type is its whole content.
 */
package top.qualemex.goland.logic.packets;

public class MsgBoxClosePacket extends BasePacket {
    public MsgBoxClosePacket() {
        super(PacketType.MSGBOX_CLOSE);
    }
}
