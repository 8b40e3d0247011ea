/*
 * Repair order for one thing, carrying its id, cost and depreciation. The no-argument constructor
 * leaves all three at zero, for Gson to fill.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ThingRepairPacket extends BasePacket {
    @SerializedName("thingId")
    public long thingId;

    @SerializedName("cost")
    public int cost;

    @SerializedName("depreciation")
    public int depreciation;

    public ThingRepairPacket() { super(PacketType.THING_REPAIR); }

    public ThingRepairPacket(long thingId, int cost, int depreciation) {
        super(PacketType.THING_REPAIR);
        this.thingId = thingId;
        this.cost = cost;
        this.depreciation = depreciation;
    }
}
