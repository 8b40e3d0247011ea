package top.qualemex.goland.logic.packets;

import app.network.GameSession;

//количество новых писем
public class MailNewCount extends BasePacket {

    @s0.c_2("friend")
    public int friend;

    @s0.c_2("news")
    public int news;

    @s0.c_2("all")
    public int all;

    public MailNewCount() {
        super(PacketType.MAIL_NEW_COUNT);
    }

    @Override
    public void handle(GameSession ctx) {
        // Hands over the whole packet, with the friend, news and all counts together.
        ctx.getLogic().setMailNewCount(this);
    }
}
