/*
 * Packet carrying one user id under the key userId; its handle method has an empty body.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class FriendInviteRemove extends BasePacket {

    @SerializedName("userId")
    public long userId;

    public FriendInviteRemove() {
        super(PacketType.FRIEND_INVITE_REMOVE);
    }

    @Override
    public void handle(GameSession ctx) {
    }
}
