/*
 * Plain data for one entry in ChatUserListPacket.items: the user's id, name and race as read from
 * JSON.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ChatUser {
    @SerializedName(value = "userId")
    public long userId;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "race")
    public int race;
}
