/*
 * One contact as read from JSON, with new and total message counts under the keys "mNew" and
 * "mAll", a date, an optional LastMessage and a friend flag.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ContactPacket extends BasePacket {
    @SerializedName(value = "id")
    public long id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "race")
    public int race;
    @SerializedName(value = "level")
    public int level;
    @SerializedName(value = "mNew")
    public int newCount;
    @SerializedName(value = "mAll")
    public int totalCount;
    @SerializedName(value = "date")
    public long date;
    @SerializedName(value = "lastMessage")
    public LastMessage lastMessage;
    @SerializedName(value = "friend")
    public Boolean friend;

    public ContactPacket() {
        super(PacketType.CONTACT);
    }

    /**
     * friend is a Boolean, so the key may be absent; null and false both give false, and only an
     * explicit true gives true.
     */
    public boolean isFriend() {
        return (friend != null) && friend;
    }
}
