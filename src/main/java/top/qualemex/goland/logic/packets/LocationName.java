/*
 * Location metadata packet. handle always caches the packet in the session's locationInfo map by
 * id. When the session logic exists, it writes the name, image and minimum level into the world's
 * location for that id. It then posts a LocationEvent on the default EventBus if that location is
 * the current one and a subscriber exists. Without logic, the packet is parked in the session's
 * pending location names under its id.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;
import events.LocationEvent;
import org.greenrobot.eventbus.EventBus;

public class LocationName extends BasePacket {
    @SerializedName("locationId")
    public int locationId;

    @SerializedName("locationName")
    public String locationName;

    @SerializedName("imageName")
    public String imageName;

    @SerializedName("sceneId")
    public int sceneId;

    @SerializedName("minLevel")
    public int minLevel;

    /**
     * Boxed flags. isRobbery and isCapture treat a missing value as false.
     */
    @SerializedName("robbery")
    public Boolean robbery;

    @SerializedName("capture")
    public Boolean capture;

    @SerializedName("awardClan")
    public Integer awardClan;

    @SerializedName("awardHero")
    public Integer awardHero;

    public void handle(GameSession session) {
        session.locationInfo().put(this.locationId, this);
        if (session.getLogic() != null) {
            session.getLogic().getWorld().getOrCreateLocation(this.locationId).setName(this.locationName);

            if (this.imageName != null)
                session.getLogic().getWorld().getOrCreateLocation(this.locationId)
                        .setImage("locations/" + this.imageName.replace(".jpg", ".2x.jpg").replace(".png", ".2x.jpg"));

            session.getLogic().getWorld().getOrCreateLocation(this.locationId).setMinLevel(this.minLevel);


            // Checks for a LocationEvent subscriber first and skips the post when none is
            // registered.
            if (session.getLogic().getWorld().currentLocation.getId() == this.locationId &&
                    EventBus.getDefault().hasSubscriberForEvent(LocationEvent.class)) {
                EventBus.getDefault().post(new LocationEvent());
            }

        } else {
            session.getPendingLocationNames().put(this.locationId, this);
        }
    }

    public int getLocationId() {
        return locationId;
    }

    public boolean isCapture() {
        return capture != null && capture;
    }

    public boolean isRobbery() {
        return robbery != null && robbery;
    }


    public LocationName() {
        super(PacketType.LOCATION_NAME);
    }
}
