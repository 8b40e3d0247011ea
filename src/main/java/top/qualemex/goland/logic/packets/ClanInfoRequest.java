/*
 * Outgoing request that names a single clan by its numeric id, sent under the key clanId.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanInfoRequest extends BasePacket {
    @SerializedName("clanId")
    public int clanId;

    public ClanInfoRequest(int clanId) {
        super(PacketType.CLAN_INFO_REQUEST);
        this.clanId = clanId;
    }
}
