/*
 * Invite packet addressed to a user id, where the cancel flag marks a withdrawal. The no-argument
 * constructor leaves userId at 0 and cancel false.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanInvite extends BasePacket {
    @SerializedName("userId")
    public long userId;

    @SerializedName("cancel")
    public boolean cancel;

    public ClanInvite() {
        super(PacketType.CLAN_INVITE);
    }

    public ClanInvite(long userId, boolean cancel) {
        super(PacketType.CLAN_INVITE);
        this.userId = userId;
        this.cancel = cancel;
    }
}
