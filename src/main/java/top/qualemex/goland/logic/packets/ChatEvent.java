/*
 * Chat event packet carrying a chat id, an event code and one ChatUser as item.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ChatEvent extends BasePacket {

    //id чата
    @SerializedName("chatId")
    public int chatId;

    @SerializedName("eventId")
    public int eventId;

    @SerializedName("item")
    public ChatUser item;

    public ChatEvent() {
        super(PacketType.CHAT_EVENT);
    }
}
