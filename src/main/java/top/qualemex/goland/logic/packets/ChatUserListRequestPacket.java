package top.qualemex.goland.logic.packets;

import s0.c_2;

public class ChatUserListRequestPacket extends BasePacket {
    @c_2(value = "id")
    public int id;

    /**
     * Outgoing request carrying only the chat id.
     */
    public ChatUserListRequestPacket(int id) {
        super(PacketType.CHAT_USERLIST_REQUEST);
        this.id = id;
    }
}
