/*
 * Packet of type CHAT_IS_EMPTY that carries only a package-private chat id.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ChatIsEmpty extends BasePacket {

    @SerializedName("chatId")
    int chatId;

    public ChatIsEmpty() {
        super(PacketType.CHAT_IS_EMPTY);
    }
}
