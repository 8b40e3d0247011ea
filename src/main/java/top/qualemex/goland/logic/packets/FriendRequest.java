/*
 * Packet with the id of a friend to add, set only through its constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//Добавление друзей
public class FriendRequest extends BasePacket {

    //ID добавляемого друга
    @SerializedName("id")
    public long id;

    public FriendRequest(long id) {
        super(PacketType.FRIEND_REQUEST);
        this.id = id;
    }
}
