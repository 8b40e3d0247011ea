package top.qualemex.goland.logic.packets;

import java.util.List;
import s0.c_2;

/**
 * Member list of one chat, as ChatUser items; it has no handle logic.
 */
public class ChatUserListPacket extends BasePacket {
    @c_2(value = "chatId")
    public int chatId;
    @c_2(value = "items")
    public List<ChatUser> items;

    public ChatUserListPacket() {
        super(PacketType.CHAT_USERLIST);
    }
}
