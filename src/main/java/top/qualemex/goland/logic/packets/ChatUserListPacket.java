/*
 * Receives CHAT_USERLIST as a chatId with a list of ChatUser entries, and defines no handling
 * beyond the base no-op.
 */
package top.qualemex.goland.logic.packets;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ChatUserListPacket extends BasePacket {
    @SerializedName(value = "chatId")
    public int chatId;
    @SerializedName(value = "items")
    public List<ChatUser> items;

    public ChatUserListPacket() {
        super(PacketType.CHAT_USERLIST);
    }
}
