package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import s0.c_2;

public class LocationNotifyRemove extends BasePacket{
    @c_2("locationId")
    public int locationId;

    /**
     * Incoming packet (id 113) that drops locationId from the logic's location collection.
     */
    @Override
    public void handle(GameSession session){
        session.getLogic().getLocations().remove(locationId);
    }

    public LocationNotifyRemove(){
        super(PacketType.LOCATION_NOTIFY_REMOVE);
    }
}
