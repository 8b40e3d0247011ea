/*
 * Builds a CLAIM packet whose "type" value depends on which constructor is used and on its
 * arguments; unused fields keep their defaults.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClaimPacket extends BasePacket {
    @SerializedName(value = "type")
    int claimType;
    @SerializedName(value = "clanId")
    Integer clanId;
    @SerializedName(value = "comment")
    String comment;
    @SerializedName(value = "userId")
    long userId;
    @SerializedName(value = "chatId")
    Integer chatId;
    @SerializedName(value = "msgId")
    Long msgId;

    /**
     * The clan form sets type 2 with clanId and comment; userId stays 0, and chatId and msgId stay
     * null.
     */
    public ClaimPacket(int clanId, String comment) {
        super(PacketType.CLAIM);
        claimType = 2;
        this.clanId = clanId;
        this.comment = comment;
    }

    /**
     * The user form sets type 0 when a chat message is given, copying its chatId and id, and type
     * 1 when msg is null, with chatId and msgId left null; e.g. (42, "spam", null) gives type 1
     * and userId 42.
     */
    public ClaimPacket(long userId, String comment, ChatMessage msg) {
        super(PacketType.CLAIM);
        this.userId = userId;
        this.comment = comment;
        if (msg != null) {
            this.chatId = msg.chatId;
            this.msgId = msg.id;
            claimType = 0;
        } else {
            claimType = 1;
        }
    }
}
