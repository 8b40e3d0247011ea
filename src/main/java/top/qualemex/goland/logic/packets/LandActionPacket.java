/*
 * Outgoing land action code. LandPacket sends action 2 through it from a tournament callback.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class LandActionPacket extends BasePacket {
    @SerializedName("action")
    public int action;

    public LandActionPacket() { super(PacketType.LAND_ACTION); }

    public LandActionPacket(int action) {
        super(PacketType.LAND_ACTION);
        this.action = action;
    }
}
