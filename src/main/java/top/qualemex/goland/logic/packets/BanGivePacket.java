/*
 * Request to apply ban banId to one chat message, which is identified by its chat id and message
 * id.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class BanGivePacket extends BasePacket {
    @SerializedName("chatId")
    int chatId;

    @SerializedName("msgId")
    long msgId;

    @SerializedName("banId")
    int banId;

    /**
     * Both ids are read from chatMessage, so it must not be null.
     */
    public BanGivePacket(ChatMessage chatMessage, int banId) {
        super(PacketType.BAN_GIVE);
        this.chatId = chatMessage.chatId;
        this.msgId = chatMessage.id;
        this.banId = banId;
    }
}
