package top.qualemex.goland.logic.packets;

//сообщения в чате
public class ChatMessage extends BasePacket {

    //ID чата
    @s0.c_2("chatId")
    public int chatId;

    //имя пользователя
    @s0.c_2("owner")
    public String owner;

    //сообщение
    @s0.c_2("message")
    public String message;

    @s0.c_2("update")
    public Boolean update;

    //время
    @s0.c_2("time")
    public long time;

    @s0.c_2("level")
    public int level;

    @s0.c_2("ownerId")
    public long ownerId;

    @s0.c_2("page")
    public Boolean page;

    /**
     * JSON key type maps to type2. update, page and type2 are boxed and may be null.
     */
    @s0.c_2("type")
    public Integer type2;

    @s0.c_2("race")
    public int race;

    //ID сообщения
    @s0.c_2("id")
    public long id;

    public ChatMessage() {
        super(PacketType.CHAT_MESSAGE);
    }

    /**
     * An ownerId of 0 means the message has no owner.
     */
    public boolean hasOwner() {
        return ownerId != 0;
    }

    //отправка сообщения в чат
    public ChatMessage(int chatId, String message) {
        // Only chatId and message are set; every other field keeps its default.
        super(PacketType.CHAT_MESSAGE);
        this.chatId = chatId;
        this.message = message;
    }
}
