package top.qualemex.goland.logic.packets;

public class ThingSellPacket extends BasePacket {
    @s0.c_2("locationId")
    public int locationId;

    @s0.c_2("thingId")
    public long thingId;

    public ThingSellPacket() { super(PacketType.THING_SELL); }

    /**
     * Names the thing to sell by id, together with the location it is sold at.
     */
    public ThingSellPacket(int locationId, long thingId) {
        super(PacketType.THING_SELL);
        this.locationId = locationId;
        this.thingId = thingId;
    }
}
