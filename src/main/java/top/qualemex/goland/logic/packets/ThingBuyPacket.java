/*
 * Sends a purchase: a location, a thing type, a countId and whether to wear the thing. The empty
 * constructor leaves all four at zero or false; the four-argument one sets them.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ThingBuyPacket extends BasePacket {
    @SerializedName(value = "locationId")
    int locationId;
    @SerializedName(value = "typeId")
    int typeId;
    @SerializedName(value = "countId")
    int countId;
    @SerializedName(value = "wear")
    boolean wear;

    public ThingBuyPacket() {
        super(PacketType.THING_BUY);
    }

    public ThingBuyPacket(int locationId, int typeId, int countId, boolean wear) {
        super(PacketType.THING_BUY);
        this.locationId = locationId;
        this.typeId = typeId;
        this.countId = countId;
        this.wear = wear;
    }
}
