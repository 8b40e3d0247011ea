/*
 * Stores the jump links for a location in the world; the transitions list is parsed but not read
 * here.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.LocationEvent;
import events.LocationUpdateEvent;
import app.network.GameSession;

//добавление возможных переходов/переходов между локациями
public class LocationTransitions extends BasePacket {

    @SerializedName("locationId")
    int locationId;

    @SerializedName("transitions")
    List<Integer> transitions;

    @SerializedName("jumps")
    List<IdDirection> jumps;


    public LocationTransitions() {
        super(PacketType.LOCATION_TRANSITIONS);
    }

    @Override
    public void handle(GameSession ctx) {
        // Links are stored for any location, current or not.
        ctx.getLogic().getWorld().setLocationLinks(locationId, jumps);

        // Events go out only when the packet is for the current location and something subscribes
        // to LocationEvent; otherwise the update is silent.
        if (ctx.getLogic().getWorld().currentLocation.getId() == locationId && EventBus.getDefault().hasSubscriberForEvent(LocationEvent.class)) {
            EventBus.getDefault().post(new LocationEvent());
            EventBus.getDefault().post(new LocationUpdateEvent(true));
        }
    }
}
