/*
 * Carries one integer state under the JSON key "state" as an APP_STATE packet, either built empty
 * and filled in field by field or built with the value to send.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class AppStatePacket extends BasePacket {
    @SerializedName(value = "state")
    public int state;

    public AppStatePacket() {
        super(PacketType.APP_STATE);
    }

    public AppStatePacket(int state) {
        super(PacketType.APP_STATE);
        this.state = state;
    }
}
