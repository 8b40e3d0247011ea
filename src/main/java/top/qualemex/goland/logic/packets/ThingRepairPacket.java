package top.qualemex.goland.logic.packets;

/**
 * Repair of one thing, named by thingId, with its cost and depreciation.
 */
public class ThingRepairPacket extends BasePacket {
    @s0.c_2("thingId")
    public long thingId;

    @s0.c_2("cost")
    public int cost;

    @s0.c_2("depreciation")
    public int depreciation;

    public ThingRepairPacket() { super(PacketType.THING_REPAIR); }

    public ThingRepairPacket(long thingId, int cost, int depreciation) {
        super(PacketType.THING_REPAIR);
        this.thingId = thingId;
        this.cost = cost;
        this.depreciation = depreciation;
    }
}
