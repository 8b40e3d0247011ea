/*
 * Unread mail counts in three groups, friend, news and all; handling hands the whole packet to the
 * session logic.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

//количество новых писем
public class MailNewCount extends BasePacket {

    @SerializedName("friend")
    public int friend;

    @SerializedName("news")
    public int news;

    @SerializedName("all")
    public int all;

    public MailNewCount() {
        super(PacketType.MAIL_NEW_COUNT);
    }

    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().setMailCount(this);
    }
}
