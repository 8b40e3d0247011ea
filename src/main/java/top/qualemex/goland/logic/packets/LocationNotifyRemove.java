/*
 * On receipt, locks the world location given by locationId; typed LOCATION_NOTIFY_REMOVE (id 113).
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class LocationNotifyRemove extends BasePacket{
    @SerializedName("locationId")
    public int locationId;

    @Override
    public void handle(GameSession session){
        // A missing locationId key leaves 0, which is then passed to lock.
        session.getLogic().getWorld().lock(locationId);
    }

    public LocationNotifyRemove(){
        super(PacketType.LOCATION_NOTIFY_REMOVE);
    }
}
