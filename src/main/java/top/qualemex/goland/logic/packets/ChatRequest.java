/*
 * Request for a page of chat messages: a chat id, a starting index and a count, all set by the
 * only constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//Запрос на получение списка сообщений
public class ChatRequest extends BasePacket {

    @SerializedName("chatId")
    public int chatId;

    /**
     * Starting index, kept as a long.
     */
    @SerializedName("fromIndex")
    public long fromIndex;

    //количество
    @SerializedName("count")
    public int count;

    public ChatRequest(int chatId, long fromIndex, int count) {
        super(PacketType.CHAT_REQUEST);
        this.chatId = chatId;
        this.fromIndex = fromIndex;
        this.count = count;
    }
}
