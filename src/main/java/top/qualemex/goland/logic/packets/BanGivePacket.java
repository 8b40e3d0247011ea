package top.qualemex.goland.logic.packets;

public class BanGivePacket extends BasePacket {
    @s0.c_2("chatId")
    int chatId;

    @s0.c_2("msgId")
    long msgId;

    @s0.c_2("banId")
    int banId;

    /**
     * Copies the chat and message ids now; chatMessage must be non-null.
     */
    public BanGivePacket(ChatMessage chatMessage, int banId) {
        super(PacketType.BAN_GIVE);
        this.chatId = chatMessage.chatId;
        this.msgId = chatMessage.id;
        this.banId = banId;
    }
}
