/*
 * Location-enter packet carrying a location id. Its handle override is empty, so receiving one
 * changes no session state.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class LocationEnter extends BasePacket {
    @SerializedName("locationId")
    public int locationId;

    public LocationEnter(int locationId) {
        // Chains to this() so the packet type is set before the id is assigned.
        this();
        this.locationId = locationId;
    }

    public LocationEnter() {
        super(PacketType.LOCATION_ENTER);
    }

    @Override
    public void handle(GameSession session) {
    }
}
