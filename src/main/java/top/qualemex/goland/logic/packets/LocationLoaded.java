/*
 * Carries only the id of a loaded location and has no handle logic.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class LocationLoaded extends BasePacket {
    @SerializedName("locationId")
    public int locationId;


    public LocationLoaded() {
        super(PacketType.LOCATION_LOADED);
    }
}
