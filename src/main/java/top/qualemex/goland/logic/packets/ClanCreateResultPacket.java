/*
 * Reply to a clan create request, with the new clan's id and an error text field.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanCreateResultPacket extends BasePacket {
    @SerializedName("clanId")
    public int clanId;

    @SerializedName("error")
    public String error;

    public ClanCreateResultPacket() { super(PacketType.CLAN_CREATE_RESULT); }
}
