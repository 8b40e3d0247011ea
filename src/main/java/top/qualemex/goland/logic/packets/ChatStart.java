package top.qualemex.goland.logic.packets;

//подключение к событиям в чате
public class ChatStart extends BasePacket {

    @s0.c_2("chatId")
    public int chatId;

    @s0.c_2("count")
    public int count;


    public ChatStart() {
        super(PacketType.CHAT_START);
    }

    /**
     * Sets both fields; the no-arg form leaves chatId and count at zero.
     */
    public ChatStart(int chatId, int count) {
        super(PacketType.CHAT_START);
        this.chatId = chatId;
        this.count = count;
    }
}
