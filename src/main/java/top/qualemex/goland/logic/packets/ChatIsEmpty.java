package top.qualemex.goland.logic.packets;

public class ChatIsEmpty extends BasePacket {

    /**
     * Package-private, so only code in this package reads chatId.
     */
    @s0.c_2("chatId")
    int chatId;

    public ChatIsEmpty() {
        super(PacketType.CHAT_IS_EMPTY);
    }
}
