package top.qualemex.goland.logic.packets;

//Запрос на получение списка сообщений
public class ChatRequest extends BasePacket {

    @s0.c_2("chatId")
    public int chatId;

    @s0.c_2("fromIndex")
    public long fromIndex;

    //количество
    @s0.c_2("count")
    public int count;

    /**
     * The only constructor; all three fields must be given, so there is no empty request.
     */
    public ChatRequest(int chatId, long fromIndex, int count) {
        super(PacketType.CHAT_REQUEST);
        this.chatId = chatId;
        this.fromIndex = fromIndex;
        this.count = count;
    }
}
