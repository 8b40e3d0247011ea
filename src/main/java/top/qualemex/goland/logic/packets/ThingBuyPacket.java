package top.qualemex.goland.logic.packets;

import s0.c_2;

public class ThingBuyPacket extends BasePacket {
    @c_2(value = "locationId")
    int locationId;
    @c_2(value = "typeId")
    int typeId;
    @c_2(value = "countId")
    int countId;
    @c_2(value = "wear")
    boolean wear;

    /**
     * The no-arg form leaves every id at 0 and wear false.
     */
    public ThingBuyPacket() {
        super(PacketType.THING_BUY);
    }

    /**
     * Outgoing purchase. The fields are package-private and set only here.
     */
    public ThingBuyPacket(int locationId, int typeId, int countId, boolean wear) {
        super(PacketType.THING_BUY);
        this.locationId = locationId;
        this.typeId = typeId;
        this.countId = countId;
        this.wear = wear;
    }
}
