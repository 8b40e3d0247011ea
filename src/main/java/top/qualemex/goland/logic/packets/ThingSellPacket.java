/*
 * Sells one thing at a given location. Both ids come from the constructor, or stay zero when Gson
 * builds the packet.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ThingSellPacket extends BasePacket {
    @SerializedName("locationId")
    public int locationId;

    @SerializedName("thingId")
    public long thingId;

    public ThingSellPacket() { super(PacketType.THING_SELL); }

    public ThingSellPacket(int locationId, long thingId) {
        super(PacketType.THING_SELL);
        this.locationId = locationId;
        this.thingId = thingId;
    }
}
