/*
 * Clan list request with fields first, count and own. first and own default to 0 and false, and
 * count is sent as 100 unless it is changed.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanListRequest extends BasePacket {
    @SerializedName("count")
    public int count = 100;

    @SerializedName("first")
    public int first;

    @SerializedName("own")
    public boolean own;

    public ClanListRequest() {
        super(PacketType.CLAN_LIST_REQUEST);
    }
}
