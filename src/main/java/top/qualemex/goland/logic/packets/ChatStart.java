/*
 * Chat subscription packet with a chat id and a count; the no-arg constructor leaves both at 0,
 * and the other sets them.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//подключение к событиям в чате
public class ChatStart extends BasePacket {

    @SerializedName("chatId")
    public int chatId;

    @SerializedName("count")
    public int count;


    public ChatStart() {
        super(PacketType.CHAT_START);
    }

    public ChatStart(int chatId, int count) {
        super(PacketType.CHAT_START);
        this.chatId = chatId;
        this.count = count;
    }
}
