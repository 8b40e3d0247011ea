/*
 * Location notification carrying one id, which handle passes to the world's unlock method. The
 * one-argument constructor builds an instance with a set id; the empty one leaves locationId at 0.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class LocationNotify extends BasePacket {
    @SerializedName("locationId")
    public int locationId;

    public void handle(GameSession session) {
        // Calls getLogic() with no null check, unlike LocationName, so the session logic must
        // already exist.
        session.getLogic().getWorld().unlock(locationId);
    }

    public LocationNotify() {
        super(PacketType.LOCATION_NOTIFY);
    }

    public LocationNotify(int locationId) {
        super(PacketType.LOCATION_NOTIFY);
        this.locationId = locationId;
    }
}
