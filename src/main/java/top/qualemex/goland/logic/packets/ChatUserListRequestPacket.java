/*
 * Sends CHAT_USERLIST_REQUEST with a single int under the key "id", set by its only constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ChatUserListRequestPacket extends BasePacket {
    @SerializedName(value = "id")
    public int id;

    public ChatUserListRequestPacket(int id) {
        super(PacketType.CHAT_USERLIST_REQUEST);
        this.id = id;
    }
}
