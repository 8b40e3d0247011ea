/*
 * On handling, sets the world's current location from locationId, then posts three events on the
 * default EventBus.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.eventbus.EventBus;

import events.LocationEvent;
import events.LocationShownEvent;
import events.LocationUpdateEvent;
import app.network.GameSession;

//показ локации
public class LocationShow extends BasePacket {

    @SerializedName("locationId")
    int locationId;


    public LocationShow() {
        super(PacketType.LOCATION_SHOW);
    }

    @Override
    public void handle(GameSession ctx) {
        // The location is set before posting, so subscribers read the new one.
        ctx.getLogic().getWorld().setCurrentLocation(locationId);
        EventBus.getDefault().post(new LocationShownEvent());
        EventBus.getDefault().post(new LocationEvent());
        EventBus.getDefault().post(new LocationUpdateEvent());
    }
}
