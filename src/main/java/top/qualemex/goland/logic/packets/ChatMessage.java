/*
 * One chat message with author data, a timestamp and flags; the two-argument constructor fills
 * only chat id and text, leaving the rest at defaults.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//сообщения в чате
public class ChatMessage extends BasePacket {

    //ID чата
    @SerializedName("chatId")
    public int chatId;

    //имя пользователя
    @SerializedName("owner")
    public String owner;

    //сообщение
    @SerializedName("message")
    public String message;

    /**
     * A boxed Boolean, so it stays null when the key is missing.
     */
    @SerializedName("update")
    public Boolean update;

    //время
    @SerializedName("time")
    public long time;

    @SerializedName("level")
    public int level;

    @SerializedName("ownerId")
    public long ownerId;

    @SerializedName("page")
    public Boolean page;

    /**
     * Named type2 in Java but read and written under the JSON key type.
     */
    @SerializedName("type")
    public Integer type2;

    @SerializedName("race")
    public int race;

    //ID сообщения
    @SerializedName("id")
    public long id;

    public ChatMessage() {
        super(PacketType.CHAT_MESSAGE);
    }

    /**
     * An ownerId of 0 is treated as no owner.
     */
    public boolean hasOwner() {
        return ownerId != 0;
    }

    //отправка сообщения в чат
    public ChatMessage(int chatId, String message) {
        super(PacketType.CHAT_MESSAGE);
        this.chatId = chatId;
        this.message = message;
    }
}
