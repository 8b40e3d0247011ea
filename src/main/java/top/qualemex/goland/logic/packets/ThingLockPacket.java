/*
 * Sends THING_LOCK with a thing id and the lock state to set, both given to its only constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ThingLockPacket extends BasePacket {
    @SerializedName(value = "thingId")
    long thingId;
    @SerializedName(value = "lock")
    boolean lock;

    public ThingLockPacket(long thingId, boolean lock) {
        super(PacketType.THING_LOCK);
        this.thingId = thingId;
        this.lock = lock;
    }
}
