/*
 * Outgoing request that names one land by id, sent under the key id.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class LandRequest extends BasePacket {
    @SerializedName("id")
    public int landId;

    public LandRequest(int landId) {
        super(PacketType.LAND_REQUEST);
        this.landId = landId;
    }
}
