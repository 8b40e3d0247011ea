package top.qualemex.goland.logic.packets;

import java.util.List;

public class ThingsWearedPacket extends BasePacket {
    @s0.c_2("weared")
    public List<Long> wearedThingIds;

    public ThingsWearedPacket() {
        super(PacketType.THINGS_WEARED);
    }

    /**
     * Stores the given list itself as the worn thing ids, without copying it.
     */
    public ThingsWearedPacket(List wearedThingIds) {
        this();
        this.wearedThingIds = wearedThingIds;
    }
}
