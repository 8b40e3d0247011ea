package top.qualemex.goland.logic.packets;

import s0.c_2;

public class ThingLockPacket extends BasePacket {
    @c_2(value = "thingId")
    long thingId;
    @c_2(value = "lock")
    boolean lock;

    /**
     * Outgoing packet. Its fields are package-private and set only here.
     */
    public ThingLockPacket(long thingId, boolean lock) {
        super(PacketType.THING_LOCK);
        this.thingId = thingId;
        this.lock = lock;
    }
}
