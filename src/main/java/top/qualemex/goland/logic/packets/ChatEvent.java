package top.qualemex.goland.logic.packets;

/**
 * Pairs a chat id and an event id with one ChatUser item.
 */
public class ChatEvent extends BasePacket {

    //id чата
    @s0.c_2("chatId")
    public int chatId;

    @s0.c_2("eventId")
    public int eventId;

    @s0.c_2("item")
    public ChatUser item;

    public ChatEvent() {
        super(PacketType.CHAT_EVENT);
    }
}
