/*
 * Describes one clan: its id, name, ranking place, race, ratio, totem and member list.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ClanInfo extends BasePacket {
    @SerializedName("id")
    public int clanId;

    @SerializedName("name")
    public String clanName;

    /**
     * Boxed, so a payload without lands leaves null instead of 0.
     */
    @SerializedName("lands")
    public Integer lands;

    @SerializedName("place")
    public int place;

    @SerializedName("race")
    public int race;

    @SerializedName("ratio")
    public int ratio = 0;

    @SerializedName("totem")
    public int totem = 0;

    /**
     * Starts as an empty list, so a default-built instance has no members rather than null. A list
     * in the payload replaces it.
     */
    @SerializedName("list")
    public List<ClanUser> members = new ArrayList<>();

    public ClanInfo() {
        super(PacketType.CLAN_INFO);
    }
}
