package top.qualemex.goland.logic.packets;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.LocationEvent;
import events.LocationUpdateEvent;
import app.network.GameSession;

//добавление возможных переходов/переходов между локациями
public class LocationTransitions extends BasePacket {

    @s0.c_2("locationId")
    int locationId;

    @s0.c_2("transitions")
    List<Integer> transitions;

    @s0.c_2("jumps")
    List<IdDirection> jumps;


    public LocationTransitions() {
        super(PacketType.LOCATION_TRANSITIONS);
    }

    @Override
    public void handle(GameSession ctx) {
        // Jumps are stored for any location, even one that is not current.
        ctx.getLogic().getLocationManager().setJumps(locationId, jumps);

        // Events fire only for the current location and only once a LocationEvent subscriber
        // exists. currentLocation must be non-null here.
        if (ctx.getLogic().getLocationManager().currentLocation.getId() == locationId && EventBus.getDefault().hasSubscriberForEvent(LocationEvent.class)) {
            EventBus.getDefault().post(new LocationEvent());
            EventBus.getDefault().post(new LocationUpdateEvent(true));
        }
    }
}
