/*
 * One clan member as a packet of type CLAN_USER; ClanUserList holds these, sorts them by ratio and
 * copies online into the online registry.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//Член клана
public class ClanUser extends BasePacket {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("level")
    public int level;

    //опыт
    @SerializedName("experience")
    public int experience;

    @SerializedName("status")
    public int status;

    @SerializedName("place")
    public int place;

    @SerializedName("frozen")
    public boolean frozen;

    /**
     * Set together with status by ClanUserList.updateStatus.
     */
    @SerializedName("selected")
    public boolean selected;

    //доля
    @SerializedName("ratio")
    public int ratio;

    @SerializedName("online")
    public boolean online;


    public ClanUser() {
        super(PacketType.CLAN_USER);
    }
}
