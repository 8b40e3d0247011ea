/*
 * Friend removal packet with one user id; handling removes that id from the session's friend list,
 * and the id constructor fills it directly.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class FriendRemove extends BasePacket {

    //номер игрока
    @SerializedName("userId")
    public long userId;

    public FriendRemove() {
        super(PacketType.FRIEND_REMOVE);
    }

    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().getFriends().removeById(userId);
    }

    public FriendRemove(long userId) {
        super(PacketType.FRIEND_REMOVE);
        this.userId = userId;
    }
}
